/*
 * Fetches one page of topics through BaseApi's discoverTopic call and hands the topic list from
 * the response to the view's showList. dataCompose joins the request with a BaseSubscriber built
 * on the view. Only onSuccess is overridden here, so any other outcome is left to BaseSubscriber.
 */
package com.veldavio.qixing.module.trend.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.module.trend.contract.TopicListContract;
import com.veldavio.qixing.module.trend.model.TopicListModel;

/**
 * @Description 选择话题
 */
public class TopicListPresenter extends BasePresenter<TopicListContract.View> implements TopicListContract.Presenter {
    /**
     * Created with the presenter; TopicListModel declares no members.
     */
    private final TopicListModel topicListModel;

    public TopicListPresenter() {
        this.topicListModel = new TopicListModel();
    }

    @Override
    public void topicList(Integer page, Integer pageSize) {
        dataCompose(BaseApi.getApi().discoverTopic(page, pageSize), new BaseSubscriber<CommonResponse<TopicSquareBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareBean> data) {
                view.showList(data.resultData.topicList);
            }
        });
    }

}
