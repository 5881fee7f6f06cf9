/*
 * Passes page, page size and the caller's status string straight to the user service's userCoupon
 * call. The status is not checked or defaulted here.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyCouponContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyCouponModel implements MyCouponContract.Model {
    @Override
    public Flowable<CommonResponse<List<MyCouponBean>>> getMyCouponListModel(int page, int pageSize, String status) {
        return RetrofitManager.getRetrofitManager().getUserService().userCoupon(page, pageSize, status);
    }
}
