/*
 * Serves closed orders: it fetches pages of orders with status "REFUND" and offers refund and
 * delete calls on a single order, forwarding each to the user service.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderTransactionCloseFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTransactionCloseFModel implements OrderTransactionCloseFContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo) {
        // Like OrderToBePaidFModel, this sends only "orderNo" to userOrderRefund, without refund
        // text.
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        return RetrofitManager.getRetrofitManager().getUserService().userOrderRefund(map);
    }

    @Override
    public Flowable<CommonResponse<List<OrderBean>>> userOrderTransactionCloseModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userOrder("REFUND", page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> deleteOrderModel(String orderNo) {
        // Delete takes the bare order number and uses the same deleteOrder call as OrderAllFModel
        // and RedeemCourseModel.
        return RetrofitManager.getRetrofitManager().getUserService().deleteOrder(orderNo);
    }
}
