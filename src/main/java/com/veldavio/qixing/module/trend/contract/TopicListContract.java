/*
 * Declares the topic picker's MVP contract: the presenter loads one page of topics by page number
 * and size, and the view receives that page as a list.
 */
package com.veldavio.qixing.module.trend.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.find.bean.FindHomeBean;

import java.util.List;

public interface TopicListContract {

    interface Model {

    }

    interface View extends IBaseView {
        void showList(List<FindHomeBean.TopicListBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        void topicList(Integer page, Integer pageSize);
    }
}
