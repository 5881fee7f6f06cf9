/*
 * Declares the set-new-password step: the presenter sends the phone and new password, then drives
 * the view's tip and its return to the login screen.
 */
package com.veldavio.qixing.module.login.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

public interface SetNewPasswordContract {

    interface View extends IBaseView {
        void startLoginActivity();

        void showSetPwdSuccessTip();

        void hideSetPwdSuccessTip();
    }

    interface Presenter extends IBasePresenter<View> {
        void setNewPassword(String phone, String password);
    }

    interface Model {
        Flowable<CommonResponse<Object>> setNewPasswordModel(String phone, String password);
    }
}
