/*
 * Contract whose view receives a LiveParamBean through showLive, the same call found on
 * CourseDetailsContract.View; Presenter and Model declare nothing.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.live.bean.LiveParamBean;

public interface CourseTableFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showLive(LiveParamBean liveParamBean);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
