/*
 * Declares the login screen's view, presenter and model. The presenter offers SMS-code, password
 * and third-party logins plus sending an SMS code. Each login resolves to a UserInfoBean, which is
 * handed to showLoginSuccess before one of the start methods routes the user.
 */
package com.veldavio.qixing.module.login.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

public interface LoginContract {

    interface View extends IBaseView {
        void startMainActivity();
        void showLoginSuccess(UserInfoBean userInfoBean);
        void startSetPwdActivity();

        /**
         * Takes the same uid and type that were passed to loginByThree, so the bind screen can
         * link the phone to that third-party account.
         */
        void startBindTelActivity(String uid, String type);
    }

    interface Presenter extends IBasePresenter<View> {
        void loginCode(String phone, String code);

        void loginPassword(String phone, String password);

        void sendSmsVerificationCode(String phone);

        void loginByThree(String uid, String type);
    }

    interface Model {
        Flowable<CommonResponse<UserInfoBean>> loginCodeModel(String phone, String code);

        Flowable<CommonResponse<UserInfoBean>> loginPasswordModel(String phone, String password);

        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);

        Flowable<CommonResponse<UserInfoBean>> loginByThreeModel(String uid, String type);

        /**
         * Not exposed on Presenter; LoginPresenter reaches it through its public userPush method
         * after a password login.
         */
        Flowable<CommonResponse<Object>> savePushIdModel(String pushId, String pushType, String platType);
    }
}
