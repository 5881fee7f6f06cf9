/*
 * Defines the order-confirmation flow: the presenter fetches the coupons for a course and starts a
 * payment, and the view receives the user's balance, the coupon list and the resulting PayBean.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showBalance(UserInfoBean bean);

        void showCoupon(List<CourseDetailsBean.CouponListBean> couponListBeans);

        void showPay(PayBean payBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void coupon(int courseId);

        /**
         * userCouponId takes the int carried by CouponListBean.userCouponId; institutionId is
         * passed as text, although courseId is an int.
         */
        void coursePay(int courseId, String institutionId,int userCouponId,String payType, boolean isUseBalance);
    }
}
