/*
 * Serves finished orders: it fetches pages of orders with status "ORDERFINISH" and sends a refund
 * request for one order. Both are forwarded to the user service.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderSuccessfulTradeFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSuccessfulTradeFModel implements OrderSuccessfulTradeFContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo, String refundContent) {
        Map<String, String> map = new HashMap<>(1);
        // Sends the order number together with the refund text, matching OrderAllFModel's refund
        // call.
        map.put("orderNo", orderNo);
        map.put("refundContent", refundContent);
        return RetrofitManager.getRetrofitManager().getUserService().userOrderRefund(map);
    }

    @Override
    public Flowable<CommonResponse<List<OrderBean>>> userOrderSuccessfulTradeModel(int page, int pageSize) {
        // In userOrder's argument order the status comes first, ahead of page and page size.
        return RetrofitManager.getRetrofitManager().getUserService().userOrder("ORDERFINISH", page, pageSize);
    }
}
