/*
 * Declares the MVP roles for the message screen, where the view only receives the current user's
 * info; the Presenter and Model interfaces add no methods of their own.
 */
package com.veldavio.qixing.module.message.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

public interface MessageFContract {
    interface View extends IBaseView {
        void showUser(UserInfoBean result);
    }

    interface Presenter extends IBasePresenter<View> {

    }

    interface Model {

    }
}
