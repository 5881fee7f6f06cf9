/*
 * Sends the topic-detail, delete and share requests through dataCompose and passes each success to
 * the view. topicSquareDetails stores its id, page size and status so that a later delete can
 * repeat the same query from page 1. dynamicDelete therefore relies on an earlier
 * topicSquareDetails call. Only the success path is handled here.
 */
package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.module.find.contract.TopicSquareDetailsContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a topic with a page of its posts, deletes a post (then loads page 1 of the same topic
 * again) and fetches the share data.
 */
public class TopicSquareDetailsPresenter extends BasePresenter<TopicSquareDetailsContract.View>
        implements TopicSquareDetailsContract.Presenter {
    /**
     * The last query's values, used for the reload after a delete. They stay null until
     * topicSquareDetails runs.
     */
    private Integer mId;
    private Integer mPageSize;
    private String mPostStatus;

    @Override
    public void topicSquareDetails(Integer id, Integer pageNum, Integer pageSize, String postStatus) {
        mId = id;
        mPageSize = pageSize;
        mPostStatus = postStatus;
        Map<String, Object> params = new HashMap<>();
        // The pageNum argument is sent under the key "pageNo".
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("postStatus", postStatus);
        // The topic id is passed apart from the map; paging and status travel in the map.
        dataCompose(BaseApi.getApi().discoverTopicInfo(id, params), new BaseSubscriber<CommonResponse<TopicSquareDetailBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareDetailBean> data) {
                view.showDetails(data.resultData);
            }
        });
    }

    @Override
    public void dynamicDelete(Integer id) {
        dataCompose(BaseApi.getApi().deleteDiscoverPost(id), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse data) {
                view.showToast("删除成功");
                // Reloads page 1, not the current page. For example, with stored id 7, size 10 and
                // status S, a delete re-requests topic 7 with pageNo 1, pageSize 10 and postStatus
                // S.
                topicSquareDetails(mId, 1, mPageSize, mPostStatus);
            }
        });
    }

    @Override
    public void getShareBitmap(String type, int id) {
        Map<String, Object> params = new HashMap<>();
        // The share request carries the type under the key "H5type" together with the id; the
        // returned ShareResBean goes to showShareTips.
        params.put("H5type", type);
        params.put("id", id);
        // Uses RetrofitManager's service instead of BaseApi, unlike the other two requests.
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(params),
                new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<ShareResBean> data) {
                        view.showShareTips(data.resultData);
                    }
                });
    }
}
