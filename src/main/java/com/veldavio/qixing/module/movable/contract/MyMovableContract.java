/*
 * Empty MVP contract: View, Presenter and Model add nothing beyond IBaseView and IBasePresenter.
 */
package com.veldavio.qixing.module.movable.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

public interface MyMovableContract {

    interface Model {


    }

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
