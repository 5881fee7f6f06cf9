/*
 * Makes the same userCoupon call as MyCouponModel and passes the caller's status through
 * unchanged. Which coupons come back therefore depends on the status the caller supplies, not on
 * this class.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyExpiredCouponsContract;

import io.reactivex.Flowable;

import java.util.List;

public class MyExpiredCouponsModel implements MyExpiredCouponsContract.Model {
    @Override
    public Flowable<CommonResponse<List<MyCouponBean>>> getMyExpiredCouponsListModel(int page, int pageSize, String status) {
        return RetrofitManager.getRetrofitManager().getUserService().userCoupon(page, pageSize, status);
    }
}
