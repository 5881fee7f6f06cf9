/*
 * Declares empty view, presenter and model roles; only the View-to-Presenter binding through
 * IBasePresenter's type parameter is defined.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

public interface SetContract {

    public interface  View extends IBaseView{

    }

    public interface Presenter extends IBasePresenter<View>{

    }

    public interface Model{

    }

}
