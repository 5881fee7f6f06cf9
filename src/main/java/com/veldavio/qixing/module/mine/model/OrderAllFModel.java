/*
 * Implements OrderAllFContract.Model for the order list with no status filter. It fetches pages of
 * orders and offers refund, payment, cancel and delete actions on single orders. Each method
 * forwards its arguments to the user service, packing them into a map where that call takes one,
 * and returns the Flowable unchanged. Nothing is cached between calls.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderAllFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAllFModel implements OrderAllFContract.Model {

    @Override
    public Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo, String refundContent) {
        // The order number and the refund text go in under "orderNo" and "refundContent".
        // OrderToBePaidFModel and OrderTransactionCloseFModel send only "orderNo" to the same
        // call.
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        map.put("refundContent", refundContent);
        return RetrofitManager.getRetrofitManager().getUserService().userOrderRefund(map);
    }


    @Override
    public Flowable<CommonResponse<PayBean>> payModel(double rechargePrice, String rechargeType) {
        // Payment goes through userRecharge, the call MyBalanceModel uses for recharges, with the
        // same two keys.
        Map<String, Object> map = new HashMap<>(2);
        map.put("rechargePrice", rechargePrice);
        map.put("rechargeType", rechargeType);
        return RetrofitManager.getRetrofitManager().getUserService().userRecharge(map);
    }

    @Override
    public Flowable<CommonResponse<List<OrderBean>>> userAllOrderModel(int page, int pageSize) {
        // The status argument is an empty string, where the other order tabs pass "ORDERFINISH",
        // "NONPAYMENT" or "REFUND". The status comes first, before page and page size.
        return RetrofitManager.getRetrofitManager().getUserService().userOrder("", page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> cancelOrderModel(String orderNo) {
        // The order number is passed directly, not wrapped in a map.
        return RetrofitManager.getRetrofitManager().getUserService().cancelOrder(orderNo);
    }

    @Override
    public Flowable<CommonResponse<Object>> deleteOrderModel(String orderNo) {
        return RetrofitManager.getRetrofitManager().getUserService().deleteOrder(orderNo);
    }
}
