/*
 * Drives order confirmation through network calls. It starts a course payment, fetches the user's
 * unused coupons for a course and price, checks an order's status, and loads the user record for
 * the balance display. Each request runs through BasePresenter.dataCompose with a BaseSubscriber
 * bound to the view, and the result goes to a matching view method. A finished order posts a
 * CourseEvent on the default EventBus and closes ConfirmOrderActivity.
 */
package com.veldavio.qixing.module.course.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.CourseEvent;
import com.veldavio.qixing.module.course.bean.OrderStatusBean;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.contract.ConfirmOrderContract;
import com.veldavio.qixing.module.course.model.ConfirmOrderModel;
import com.veldavio.qixing.module.course.view.activity.ConfirmOrderActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    private final ConfirmOrderModel confirmOrderModel;

    public ConfirmOrderPresenter() {
        confirmOrderModel = new ConfirmOrderModel();
    }

    @Override
    public void coursePay(int courseId, String institutionId, int userCouponId, String payType, boolean isUseBalance) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("institutionId", institutionId);
        // -1 means no coupon selected
        if (userCouponId != -1)
            params.put("userCouponId", userCouponId);
        params.put("payType", payType);
        params.put("isUseBalance", isUseBalance);
        dataCompose(BaseApi.getApi().coursePay(params), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> t) {
                view.showPay(t.resultData);
            }
        });
    }

    @Override
    public void coupon(int courseId) {

    }

    /**
     * Asks for one page of UN_USE coupons and sends courseId, institutionId and price along with
     * the paging values. The returned list goes to showCoupon.
     */
    public void sendCoupon(int pageNo, int pageSize,int courseId,String institutionId,double price) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userCouponStatus", "UN_USE");
        params.put("courseId",courseId);
        params.put("institutionId", institutionId);
        params.put("price", price);
        dataCompose(BaseApi.getApi().userCoupon(params), new BaseSubscriber<CommonResponse<List<CourseDetailsBean.CouponListBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<CourseDetailsBean.CouponListBean>> t) {
                view.showCoupon(t.resultData);
            }
        });
    }

    public void sendOrderStatus(String orderNo){
        dataCompose(BaseApi.getApi().sendOrderStatus(orderNo), new BaseSubscriber<CommonResponse<OrderStatusBean>>(view){
            @Override
            protected void onSuccess(CommonResponse<OrderStatusBean> t) {
                // Only the exact status ORDERFINISH counts as done: a CourseEvent is posted on the
                // default EventBus, then ConfirmOrderActivity is finished. Any other status,
                // including a null one that TextUtils.equals treats as unequal, shows a
                // transaction-failed toast and leaves the screen open.
                if (TextUtils.equals(t.resultData.orderStatus,"ORDERFINISH")){
                    EventBus.getDefault().post(new CourseEvent());
                    ActivityUtils.finishActivity(ConfirmOrderActivity.class);
                }else {
                    view.showToast("交易失败");
                }
            }
        });
    }

    public void sendUserInfo(){
        // Fetches the current user's info with no parameters and passes the UserInfoBean to
        // showBalance. Unlike the other subscribers here, this one is built with an extra true
        // flag.
        dataCompose(BaseApi.getApi().user(), new BaseSubscriber<CommonResponse<UserInfoBean>>(view,true) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> t) {
                view.showBalance(t.resultData);
            }
        });
    }

}
