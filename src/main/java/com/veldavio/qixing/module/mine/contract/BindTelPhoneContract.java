/*
 * Defines the phone-binding contract. The Presenter can send an SMS code, update the phone with
 * phone and code, or update it together with an openId and threeType. Each Presenter call has a
 * Model twin returning a Flowable of CommonResponse.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 绑定手机号
 */
public interface BindTelPhoneContract {


    interface View extends IBaseView {
        void showMainActivity();

        /**
         * Takes the UserInfoBean type that only updatePhoneByThreeModel returns among these Model
         * methods.
         */
        void showLoginSuccess(UserInfoBean bean);

        /**
         * Takes no argument, matching updatePhoneModel, whose payload is a plain Object with no
         * user data.
         */
        void updatePhone();
    }


    interface Presenter extends IBasePresenter<View> {

        void sendSmsVerificationCode(String phone);

        void updatePhoneCode(String phone,String code);

        /**
         * The first argument is phone. All four arguments are Strings, so swapping two of them
         * still compiles.
         */
        void updatePhoneByThree(String phone,String openId,String code,String threeType);

    }


    interface Model {

        Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone);

        Flowable<CommonResponse<Object>> updatePhoneModel(String phone,String code);

        Flowable<CommonResponse<UserInfoBean>> updatePhoneByThreeModel(String phone,String openId,String code,String threeType);
    }
}
