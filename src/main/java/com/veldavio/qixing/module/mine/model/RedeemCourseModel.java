/*
 * Fetches pages of RedeemCourseBean entries through the user service's exchangeOrder call. It
 * deletes an entry through deleteOrder, the same delete call the order models use.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;
import com.veldavio.qixing.module.mine.contract.RedeemCourseContract;

import io.reactivex.Flowable;

import java.util.List;

public class RedeemCourseModel implements RedeemCourseContract.Model {
    @Override
    public Flowable<CommonResponse<List<RedeemCourseBean>>> redeemCourseBeanListModel(int page, int pageSize) {
        // Unlike the order models, this passes no status string; only page and page size go to
        // exchangeOrder.
        return RetrofitManager.getRetrofitManager().getUserService().exchangeOrder(page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> deleteOrderModel(String orderNo) {
        return RetrofitManager.getRetrofitManager().getUserService().deleteOrder(orderNo);
    }
}
