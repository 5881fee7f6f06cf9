/*
 * Declares the roles for paging expired coupons by status, using the same MyCouponBean type and
 * page, size and status parameters as the coupon contract.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @简述 我的-我的失效优惠券契约类
 */

public interface MyExpiredCouponsContract {

    public interface  View extends IBaseView{
        void updateRvListView(List<MyCouponBean> list);
        /**
         * Takes no arguments, unlike updateRvListView, so it carries no data to the view.
         */
        void updateEmptyListView();
    }

    public interface Presenter extends IBasePresenter<View>{
        void getMyExpiredCouponsList(int page,int size,String status);
    }

    public interface Model{
        Flowable<CommonResponse<List<MyCouponBean>>> getMyExpiredCouponsListModel(int page,int size,String status);
    }

}
