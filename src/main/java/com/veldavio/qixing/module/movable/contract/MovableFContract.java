/*
 * Contract for the user's own activity list. Presenter declares no methods, so callers reach
 * MovableFPresenter.sendMyMovable directly, and its results come back through showMovable.
 */
package com.veldavio.qixing.module.movable.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.movable.bean.MovableBean;

import java.util.List;

public interface MovableFContract {

    interface Model {


    }

    interface View extends IBaseView {
        void showMovable(List<MovableBean> list);

    }

    interface Presenter extends IBasePresenter<View> {
    }
}
