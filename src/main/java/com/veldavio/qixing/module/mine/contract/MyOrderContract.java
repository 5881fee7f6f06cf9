/*
 * Declares empty view, presenter and model roles; the presenter is still bound to this View
 * through IBasePresenter's type parameter.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * 我的订单Activity的契约类
 */

public interface MyOrderContract {

    public interface  View extends IBaseView{

    }

    public interface Presenter extends IBasePresenter<View>{

    }

    public interface Model{
    }

}
