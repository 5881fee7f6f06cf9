/*
 * Declares the forgot-password flow as a view, presenter and model trio. The presenter first asks
 * the model to send an SMS code to the phone, then has it verify the phone and code pair. Once the
 * code is accepted, the presenter hands the same phone to the view, which moves on to setting a
 * new password.
 */
package com.veldavio.qixing.module.login.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

public interface ForgetPasswordContract {

    interface View extends IBaseView {
        /**
         * Receives the phone that passed verification, so the next screen knows which account to
         * update.
         */
        void showSetNewPasswordActivity(String phone);
    }

    interface Presenter extends IBasePresenter<View> {
        void sendSmsVerificationCode(String phone);

        void judgeVerificationCodeForForgetCode(String phone, String code);
    }

    interface Model {
        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);

        Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCodeModel(String phone, String code);
    }
}
