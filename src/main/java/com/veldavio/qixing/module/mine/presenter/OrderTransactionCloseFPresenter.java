/*
 * Backs the list of orders whose transaction is closed. It loads pages, requests refunds and
 * deletes orders, each through OrderTransactionCloseFModel, dataCompose and a BaseSubscriber bound
 * to the view. On success the handlers show a toast or call one view method. A failed resultStatus
 * shows the server's errorMessage, and a null or empty response is only logged. The presenter
 * keeps no state beyond the model.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderTransactionCloseFContract;
import com.veldavio.qixing.module.mine.model.OrderTransactionCloseFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

/**
 * @Description 订单交易关闭Presenter
 */
@SuppressLint("LongLogTag")
public class OrderTransactionCloseFPresenter extends BasePresenter<OrderTransactionCloseFContract.View> implements OrderTransactionCloseFContract.Presenter {

    private static final String TAG = "OrderTransactionCloseFPresenter";
    private final OrderTransactionCloseFModel orderTransactionCloseFModel;

    public OrderTransactionCloseFPresenter() {
        orderTransactionCloseFModel = new OrderTransactionCloseFModel();
    }

    @Override
    public void userOrderRefund(String orderNo) {
        // The refund takes only orderNo. On success the view is not called, so the list is not
        // updated from here.
        dataCompose(orderTransactionCloseFModel.userOrderRefundModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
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
    public void userTransactionCloseOrder(int page, int pageSize) {
        // page and pageSize go to the model unchanged.
        dataCompose(orderTransactionCloseFModel.userOrderTransactionCloseModel(page, pageSize), new BaseSubscriber<CommonResponse<List<OrderBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<OrderBean>> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // The result is passed without a null check, so
                        // showTransactionCloseOrderList may receive null.
                        view.showTransactionCloseOrderList(data.getResultData());
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userTransactionCloseOrder data is null");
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
    public void deleteOrder(String orderNo){
         // The delete is sent to the model with just the order number; the response body is not
         // used.
         dataCompose(orderTransactionCloseFModel.deleteOrderModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                       // deleteOrderStatus is given the requested orderNo so the view can drop
                       // that entry.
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

}
