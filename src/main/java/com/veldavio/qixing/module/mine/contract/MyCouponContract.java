/*
 * Declares the roles for loading a page of the user's coupons filtered by a status string: the
 * presenter takes page, size and status, the model returns them wrapped in a CommonResponse, and
 * the view refreshes its list.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @简述 我的-我的优惠券契约类
 */

public interface MyCouponContract {

    public interface  View extends IBaseView{
        void updateRvListView(List<MyCouponBean> list);
    }

    public interface Presenter extends IBasePresenter<View>{
        void getMyCouponList(int page,int size,String status);
    }

    public interface Model{
        Flowable<CommonResponse<List<MyCouponBean>>> getMyCouponListModel(int page,int size,String status);
    }

}
