/*
 * Declares the MVP pieces for the topic square. The presenter asks for a page of topics by pageNum
 * and pageSize, and the view shows the resulting TopicSquareBean.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.find.bean.TopicSquareBean;

public interface TopicSquareContract {

    interface View extends IBaseView {
        void showTopicSquare(TopicSquareBean topicSquareBean);
    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {


        void topicSquare(int pageNum, int pageSize);
    }
}
