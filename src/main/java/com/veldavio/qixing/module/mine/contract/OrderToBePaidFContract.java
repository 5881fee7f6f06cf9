/*
 * Declares the roles for the unpaid-orders list: paging, cancelling, paying and a single-argument
 * refund. Each presenter method has a model method with matching parameters that returns a
 * Flowable of CommonResponse.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderToBePaidFContract {


    public interface  View extends IBaseView{
        void showToBePaidOrderList(List<OrderBean> arrayList);
        /**
         * Takes a String id, as cancelOrder and the refund do.
         */
        void removeOrder(String id);
        void showPay(PayBean payBean);
    }

    public interface Presenter extends IBasePresenter<View>{
        void userToBePaidOrder(int page,int pageSize);
        /**
         * Single-argument refund, unlike the orderNo-and-msg form in OrderAllFContract; the two are
         * not interchangeable.
         */
        void userOrderRefund(String id);
        void cancelOrder(String id);
        /**
         * Same double amount and String code as the all-orders contract's pay, and payModel yields
         * the PayBean type that showPay receives.
         */
        void pay(double amount,String code);
    }

    public interface Model{
        Flowable<CommonResponse<List<OrderBean>>> userOrderToBePaidModel(int page, int pageSize);
        Flowable<CommonResponse<Object>> userOrderRefundModel(String id);
        Flowable<CommonResponse<Object>> cancelOrderModel(String id);
        Flowable<CommonResponse<PayBean>> payModel(double amount,String code);
    }

}
