/*
 * Declares the roles for the all-orders list and its actions: paging orders, deleting, cancelling,
 * paying and refunding. Each presenter method has a model method with the same parameters
 * returning a Flowable of CommonResponse, and the view gets callbacks keyed by a String id or the
 * PayBean result.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.mine.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderAllFContract {


    public interface  View extends IBaseView{
        void showAllOrderList(List<OrderBean> arrayList);
        void deleteOrderStatus(String id);
        void updateOrderStatus(String id);
        /**
         * Receives the PayBean type that payModel yields for the given amount and code.
         */
        void showPay(PayBean payBean);
        /**
         * Spelled Oder as it stands; the same name and signature appear in the successful-trade
         * contract's View.
         */
        void OderSuccessfulTradeUpdateView(String id);
    }

    public interface Presenter extends IBasePresenter<View>{
        void userAllOrder(int page,int pageSize);
        void deleteOrder(String id);
        void cancelOrder(String id);//取消订单
        void pay(double amount,String code);
        /**
         * Takes orderNo and msg, while the OrderToBePaid and TransactionClose variants take a single
         * String.
         */
        void userOrderRefund(String orderNo,String msg);
    }

    public interface Model{
        Flowable<CommonResponse<List<OrderBean>>> userAllOrderModel(int page, int pageSize);
        Flowable<CommonResponse<Object>> deleteOrderModel(String id);
        Flowable<CommonResponse<Object>> cancelOrderModel(String id);
        Flowable<CommonResponse<PayBean>> payModel(double amount, String code);
        Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo,String msg);
    }
}
