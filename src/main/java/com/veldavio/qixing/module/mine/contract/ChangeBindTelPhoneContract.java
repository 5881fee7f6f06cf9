package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

/**
 *  更换绑定手机号
 */
public interface ChangeBindTelPhoneContract {

    interface View extends IBaseView {

        void showBindTelPhoneActivity();
    }

    /**
     * Each call takes one string: the old phone, or the SMS code sent to it.
     * showBindTelPhoneActivity is the only result the View receives.
     */
    interface Presenter extends IBasePresenter<View> {
        void judgeOldPhone(String verificationCode);

        void sendSmsVerificationCode(String phone);

    }


    interface Model {

        Flowable<CommonResponse<Object>> judgeOldPhoneModel(String verificationCode);

        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);
    }
}
