/*
 * Backs the all-orders list: it loads pages of OrderBean and lets the user refund, cancel, delete
 * or pay. Each of these is a single server request. Every public method passes an Observable to
 * dataCompose together with a BaseSubscriber bound to the view. The Observable comes from
 * OrderAllFModel, or from BaseApi in the case of sendAgainPay. Each onSuccess either calls one
 * view method or shows the server's errorMessage as a toast, and a null or empty response is only
 * logged. Apart from the model, the presenter keeps no state between calls, so each result is
 * handled on its own.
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
import com.veldavio.qixing.module.mine.contract.OrderAllFContract;
import com.veldavio.qixing.module.mine.model.OrderAllFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 全部Presenter
 */
public class OrderAllFPresenter extends BasePresenter<OrderAllFContract.View> implements OrderAllFContract.Presenter {

    private static final String TAG = "OrderAllFPresenter";
    private final OrderAllFModel orderAllFModel;

    public OrderAllFPresenter() {
        orderAllFModel = new OrderAllFModel();
    }

    @Override
    public void userOrderRefund(String orderNo, String refundDesc) {
        // This subscriber, like the others in this class, receives only the view, with no second
        // argument.
        dataCompose(orderAllFModel.userOrderRefundModel(orderNo, refundDesc), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        ToastUtil.showToast("退款成功");
                        // The view gets back the same orderNo that was sent, so it can find the
                        // row to refresh without reading anything from the response.
                        view.OderSuccessfulTradeUpdateView(orderNo);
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
        // This call sends an amount and a pay mode, not an order number. showPay is reached only
        // when resultStatus is true and resultData is non-null. A missing PayBean is logged under
        // the userRecharge label.
        dataCompose(orderAllFModel.payModel(money, payMode), new BaseSubscriber<CommonResponse<PayBean>>(view) {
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
     * 获取用户全部订单
     *
     * @param page     当前页
     * @param pageSize 一页条数
     */
    @Override
    public void userAllOrder(int page, int pageSize) {
        // page and pageSize reach the model unchanged; nothing here checks their range.
        dataCompose(orderAllFModel.userAllOrderModel(page, pageSize), new BaseSubscriber<CommonResponse<List<OrderBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<OrderBean>> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // getResultData() is handed over even when it is null, so the view must
                        // accept a null list.
                        view.showAllOrderList(data.getResultData());
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userAllOrder data is null");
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
        dataCompose(orderAllFModel.cancelOrderModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // On success the view is given orderNo through updateOrderStatus. For the
                        // same server result, OrderToBePaidFPresenter calls removeOrder instead.
                        view.updateOrderStatus(orderNo);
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
     * 删除订单
     *
     * @param orderNo 订单编号
     */
    @Override
    public void deleteOrder(String orderNo) {
        dataCompose(orderAllFModel.deleteOrderModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // deleteOrderStatus receives the orderNo that was sent; the response body
                        // is not read.
                        view.deleteOrderStatus(orderNo);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "deleteOrder data is null");
                }
            }
        });
    }

    /**
     * 重新支付
     */
    public void sendAgainPay(String orderNo, String payMode) {
        // The request body is built by hand here and BaseApi is called directly, so OrderAllFModel
        // is bypassed for this request.
        Map<String, Object> payInfo = new HashMap<>();
        payInfo.put("orderNo", orderNo);
        payInfo.put("payType", payMode);
        // This body always sends isUseBalance as false, whatever the caller chose elsewhere.
        payInfo.put("isUseBalance", false);
        dataCompose(BaseApi.getApi().userOrderPay(payInfo), new BaseSubscriber<CommonResponse<PayBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<PayBean> data) {
                // Only resultData is checked here; BaseSubscriber has already sent a failed
                // resultStatus to onFail, which shows the server's message.
                if (data.getResultData() != null) {
                    // showPay receives the same PayBean type as the one returned by pay, so one
                    // view path serves both the first payment and the repeated one.
                    view.showPay(data.resultData);
                } else {
                    Log.e(TAG, "userRecharge data.getResultData() = null ");
                }
            }
        });
    }
}
