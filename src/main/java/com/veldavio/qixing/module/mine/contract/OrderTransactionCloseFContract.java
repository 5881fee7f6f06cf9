/*
 * Declares the roles for closed-transaction orders: paging, deleting and a single-argument refund,
 * each with a model method of matching parameters returning a Flowable of CommonResponse.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @简述 我的-我的订单-交易关闭订单Fragment契约类
 */
public interface OrderTransactionCloseFContract {

    public interface  View extends IBaseView{
        void showTransactionCloseOrderList(List<OrderBean> list);
        /**
         * Same name and String parameter as OrderAllFContract.View's deleteOrderStatus, so one
         * class can satisfy both with one method.
         */
        void deleteOrderStatus(String id);
    }

    public interface Presenter extends IBasePresenter<View>{
        void userTransactionCloseOrder(int page,int pageSize);
        void deleteOrder(String id);
        /**
         * Takes a single String like OrderToBePaidFContract, not the orderNo-and-msg form.
         */
        void userOrderRefund(String id);
    }

    public interface Model{
        Flowable<CommonResponse<List<OrderBean>>> userOrderTransactionCloseModel(int page, int pageSize);
        /**
         * Payload typed as Object, as in the other order contracts' delete models.
         */
        Flowable<CommonResponse<Object>> deleteOrderModel(String id);
        Flowable<CommonResponse<Object>> userOrderRefundModel(String id);
    }

}
