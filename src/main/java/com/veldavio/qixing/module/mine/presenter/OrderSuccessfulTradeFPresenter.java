/*
 * Backs the list of successfully traded orders. It loads them page by page and submits refund
 * requests, each going through OrderSuccessfulTradeFModel, dataCompose and a BaseSubscriber bound
 * to the view. A true resultStatus leads to one view call. A false one shows a toast with the
 * server's errorMessage. A null or empty response only writes a log line. The presenter holds no
 * state besides the model.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderSuccessfulTradeFContract;
import com.veldavio.qixing.module.mine.model.OrderSuccessfulTradeFModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

/**
 * @Description 交易成功订单Presenter
 */
@SuppressLint("LongLogTag")
public class OrderSuccessfulTradeFPresenter extends BasePresenter<OrderSuccessfulTradeFContract.View> implements OrderSuccessfulTradeFContract.Presenter {

    private static final String TAG = "OrderSuccessfulTradeFPresenter";
    private final OrderSuccessfulTradeFModel orderSuccessfulTradeFModel;

    public OrderSuccessfulTradeFPresenter() {
        orderSuccessfulTradeFModel = new OrderSuccessfulTradeFModel();
    }

    @Override
    public void userOrderRefund(String orderNo, String refundDesc) {
        // Only the view goes to BaseSubscriber, so the subscriber's default handling of failures
        // and errors applies.
        dataCompose(orderSuccessfulTradeFModel.userOrderRefundModel(orderNo, refundDesc), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        ToastUtil.showToast("退款成功");
                        // The toast is shown first. The view is then handed the requested orderNo
                        // so it can update that row.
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

    /**
     * Takes page then pageSize, as the other order presenters do, and passes them to the model in
     * that same order.
     */
    @Override
    public void userSuccessfulTradeOrder(int page, int pageSize) {
        dataCompose(orderSuccessfulTradeFModel.userOrderSuccessfulTradeModel(page, pageSize), new BaseSubscriber<CommonResponse<List<OrderBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<OrderBean>> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // The list from getResultData() reaches the view as it is, including when
                        // it is null.
                        view.showSuccessfulTradeOrderList(data.getResultData());
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "userSuccessfulTradeOrder data is null");
                }
            }
        });
    }
}
