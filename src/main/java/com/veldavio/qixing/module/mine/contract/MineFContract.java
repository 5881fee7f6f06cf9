/*
 * Defines the profile contract. userInfo takes no arguments and pairs with userInfoModel, which
 * returns a UserInfoBean in a CommonResponse, and the View receives that bean through
 * updateUserInfo.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 我
 */
public interface MineFContract {

    interface View extends IBaseView {

        void updateUserInfo(UserInfoBean bean);
    }

    interface Presenter extends IBasePresenter<View> {

        void userInfo();
    }


    interface Model {

        Flowable<CommonResponse<UserInfoBean>> userInfoModel();
    }
}
