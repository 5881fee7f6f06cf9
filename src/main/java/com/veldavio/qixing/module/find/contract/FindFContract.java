/*
 * Declares an empty view, model and presenter trio; the view and presenter add nothing beyond
 * their base interfaces.
 */
package com.veldavio.qixing.module.find.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

public interface FindFContract {

    interface View extends IBaseView {

    }

    interface Model {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
