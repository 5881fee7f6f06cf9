/*
 * Backs the list of orders awaiting payment: it loads pages and handles cancelling, refunding and
 * paying. Each of these is one request, composed by dataCompose with a BaseSubscriber bound to the
 * view. Most requests come from OrderToBePaidFModel, but sendAgainPay builds its own body and
 * calls BaseApi. Every onSuccess has the same shape: a null or empty response is logged, a failed
 * resultStatus is shown as a toast, and a success is passed to one view method. No state is kept
 * between calls beyond the model.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderToBePaidFContract;
import com.veldavio.qixing.module.mine.model.OrderToBePaidFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 待支付Presenter
 */
public class OrderToBePaidFPresenter extends BasePresenter<OrderToBePaidFContract.View> implements OrderToBePaidFContract.Presenter {
    private static final String TAG = "OrderToBePaidFPresenter";
    private final OrderToBePaidFModel orderToBePaidFModel;

    public OrderToBePaidFPresenter() {
        orderToBePaidFModel = new OrderToBePaidFModel();
    }


    @Override
    public void userOrderRefund(String orderNo) {
        // This refund takes no description. On success it only shows a toast, so the view is not
        // told which order changed.
        dataCompose(orderToBePaidFModel.userOrderRefundModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        ToastUtil.showToast("退款成功");
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userOrderRefund data is null");
                }
            }
        });
    }

    @Override
    public void pay(double money, String payMode) {
        // The request carries an amount and a pay mode rather than an order number. A PayBean
        // reaches showPay only when resultStatus is true and resultData is non-null.
        dataCompose(orderToBePaidFModel.payModel(money, payMode), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        if (data.getResultData() != null) {
                            view.showPay(data.resultData);
                        } else {
                            Log.e(TAG, "userRecharge data.getResultData() = null ");
                        }
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userRecharge data is null");
                }
            }
        });
    }

    /**
     * 获取待支付列表
     */
    @Override
    public void userToBePaidOrder(int page, int pageSize) {
        dataCompose(orderToBePaidFModel.userOrderToBePaidModel(page, pageSize), new BaseSubscriber<CommonResponse<List<OrderBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<OrderBean>> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // The list is passed without a null check, so the view must handle a null
                        // result.
                        view.showToBePaidOrderList(data.getResultData());
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userToBePaidOrder data is null");
                }
            }
        });
    }

    /**
     * 取消待支付订单
     *
     * @param orderNo 订单编号
     */
    @Override
    public void cancelOrder(String orderNo) {
        dataCompose(orderToBePaidFModel.cancelOrderModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // removeOrder receives the orderNo that was sent. For the same server
                        // result, OrderAllFPresenter calls updateOrderStatus instead.
                        view.removeOrder(orderNo);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "cancelOrder data is null");
                }
            }
        });
    }


    /**
     * 重新支付
     */
    public void sendAgainPay(String orderNo, String payMode) {
        // The body uses the same three keys as OrderAllFPresenter.sendAgainPay, namely orderNo,
        // payType and isUseBalance, and it goes straight to BaseApi.
        Map<String, Object> payInfo = new HashMap<>();
        payInfo.put("orderNo", orderNo);
        payInfo.put("payType", payMode);
        // isUseBalance is fixed at false for every repeated payment made through this method.
        payInfo.put("isUseBalance", false);
        dataCompose(BaseApi.getApi().userOrderPay(payInfo), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {
                // BaseSubscriber has already sent a failed resultStatus to onFail; the pay screen
                // opens whenever resultData is non-null.
                if (data.getResultData() != null) {
                    view.showPay(data.resultData);
                } else {
                    Log.e(TAG, "userRecharge data.getResultData() = null ");
                }
            }
        });
    }

}
