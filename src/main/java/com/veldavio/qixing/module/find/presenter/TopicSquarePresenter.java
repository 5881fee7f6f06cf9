/*
 * Requests one page of the topic square with the given page number and size through dataCompose,
 * and hands the TopicSquareBean to the view on success.
 */
package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.module.find.contract.TopicSquareContract;

/**
 * Loads the topic square: the hot topics and one page of all topics.
 */
public class TopicSquarePresenter extends BasePresenter<TopicSquareContract.View>
        implements TopicSquareContract.Presenter {

    @Override
    public void topicSquare(int pageNum, int pageSize) {
        dataCompose(BaseApi.getApi().discoverTopic(pageNum, pageSize), new BaseSubscriber<CommonResponse<TopicSquareBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<TopicSquareBean> data) {
                // Only success reaches the view. Page numbers are tracked by the caller, not by
                // this presenter.
                view.showTopicSquare(data.resultData);
            }
        });
    }
}
