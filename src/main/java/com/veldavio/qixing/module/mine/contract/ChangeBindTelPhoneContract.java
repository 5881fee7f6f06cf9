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
     * Both calls take only the phone string. showBindTelPhoneActivity is the only result the View
     * receives.
     */
    interface Presenter extends IBasePresenter<View> {
        void judgeOldPhone(String phone);

        void sendSmsVerificationCode(String phone);

    }


    interface Model {

        Flowable<CommonResponse<Object>> judgeOldPhoneModel(String phone);

        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);
    }
}
