/*
 * Empty contract in which Model, View and Presenter add nothing to IBaseView and IBasePresenter.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

public interface CourseScheduleFContract {
    interface Model {

    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
