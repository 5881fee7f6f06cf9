/*
 * Defines the balance contract. userInfo pairs with userInfoModel returning a UserInfoBean, yet
 * View.updateUserBalance takes a String rather than the bean. userRecharge pairs with
 * userRechargeModel, whose PayBean type matches showPay.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import io.reactivex.Flowable;

/**
 * 我的余额
 */
public interface MyBalanceContract {


    interface View extends IBaseView {
        void updateUserBalance(String money);
        void showPay(PayBean bean);

    }


    interface Presenter extends IBasePresenter<View> {

        void userInfo();
        /**
         * The amount is a double and aliWeChat is a String, and both are passed unchanged in the
         * same order to userRechargeModel.
         */
        void userRecharge(double money, String aliWeChat);

    }


    interface Model {

        Flowable<CommonResponse<UserInfoBean>> userInfoModel();

        Flowable<CommonResponse<PayBean>> userRechargeModel(double money, String aliWeChat);

    }
}
