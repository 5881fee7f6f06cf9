/*
 * Serves unpaid orders: it fetches pages of orders with status "NONPAYMENT" and offers refund,
 * payment and cancel calls for one order. Each call is forwarded to the user service and its
 * Flowable is returned unchanged.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderToBePaidFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderToBePaidFModel implements OrderToBePaidFContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo) {
        // Only "orderNo" is sent to userOrderRefund here, with no refund text, unlike
        // OrderAllFModel and OrderSuccessfulTradeFModel.
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        return RetrofitManager.getRetrofitManager().getUserService().userOrderRefund(map);
    }

    @Override
    public Flowable<CommonResponse<PayBean>> payModel(double rechargePrice, String rechargeType) {
        // Amount and type share an Object map, so the double is boxed; a price of 99.9 goes in as
        // the Double 99.9 under "rechargePrice".
        Map<String, Object> map = new HashMap<>(2);
        map.put("rechargePrice", rechargePrice);
        map.put("rechargeType", rechargeType);
        return RetrofitManager.getRetrofitManager().getUserService().userRecharge(map);
    }

    @Override
    public Flowable<CommonResponse<List<OrderBean>>> userOrderToBePaidModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userOrder("NONPAYMENT", page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> cancelOrderModel(String orderNo) {
        // The order number is passed as a bare argument to the same cancelOrder call that
        // OrderAllFModel uses.
        return RetrofitManager.getRetrofitManager().getUserService().cancelOrder(orderNo);
    }
}
