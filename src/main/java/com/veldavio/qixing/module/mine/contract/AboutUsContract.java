/*
 * Defines the MVP contract for a screen whose View receives a VersionBean through showVerision.
 * The Presenter adds nothing to IBasePresenter, and the Model declares no methods.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.mine.bean.VersionBean;

/**
 * 关于我们
 */
public interface AboutUsContract {

    interface View extends IBaseView {
        void showVerision(VersionBean versionBean);
    }

    interface Presenter extends IBasePresenter<View> {


    }


    interface Model {

    }
}
