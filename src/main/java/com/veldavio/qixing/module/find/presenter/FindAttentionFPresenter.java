/*
 * Fetches the followed-users feed and sends follow requests for the attention screen. Each method
 * builds a parameter map and passes the API call, with a BaseSubscriber bound to the view, to
 * dataCompose. Each method acts only in onSuccess, where it forwards the outcome to the view. No
 * state is kept between calls, so the two requests can be issued in any order.
 */
package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.find.bean.FindFollowBean;
import com.veldavio.qixing.module.find.contract.FindAttentionFContract;
import com.veldavio.qixing.module.find.model.FindAttentionFModel;

import java.util.HashMap;
import java.util.Map;

public class FindAttentionFPresenter extends BasePresenter<FindAttentionFContract.View>
        implements FindAttentionFContract.Presenter {


    private final FindAttentionFModel findAttentionFModel;

    public FindAttentionFPresenter() {
        findAttentionFModel = new FindAttentionFModel();
    }

    @Override
    public void findHomeDiscoverFollow(Integer pageNum, Integer pageSize, String postStatus) {
        Map<String, Object> params = new HashMap<>();
        // pageNum goes out under the key pageNo. A null Integer is stored as a null map value,
        // because HashMap accepts nulls.
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("postStatus", postStatus);
        // resultData is passed to showFollow unchecked, so the view gets exactly what the response
        // carried.
        dataCompose(BaseApi.getApi().discoverFollow(params), new BaseSubscriber<CommonResponse<FindFollowBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FindFollowBean> data) {
                view.showFollow(data.resultData);
            }
        });
    }

    /**
     * Sends a follow request for userId. It is not part of the contract, so callers need a
     * FindAttentionFPresenter reference. The response body is ignored and only showSuccessFocus is
     * called.
     */
    public void sendFocus(int userId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        dataCompose(BaseApi.getApi().isUserfollow(params), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                view.showSuccessFocus();
            }
        });
    }
}
