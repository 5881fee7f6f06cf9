/*
 * Declares an MVP contract whose View, Presenter and Model add no methods beyond the interfaces
 * they extend.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * 我的收藏课程
 */
public interface MyCollectCoursesContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {

    }


    interface Model {
    }
}
