/*
 * Declares the roles for paging successful-trade orders and requesting a refund, with the refund
 * taking an order number and a message.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @简述 我的-我的订单-交易成功订单Fragment契约类
 */
public interface OrderSuccessfulTradeFContract {

    public interface  View extends IBaseView{
        void showSuccessfulTradeOrderList(List<OrderBean> list);
        /**
         * Shares this exact name and signature with OrderAllFContract.View, so one class can
         * implement both views with a single method.
         */
        void OderSuccessfulTradeUpdateView(String id);
    }

    public interface Presenter extends IBasePresenter<View>{
        void userSuccessfulTradeOrder(int page,int pageSize);
        /**
         * Two-argument refund matching OrderAllFContract, and the Model method takes the same
         * orderNo and msg.
         */
        void userOrderRefund(String orderNo,String msg);
    }

    public interface Model{
        /**
         * Pages with the same page and pageSize pair as the presenter's list request.
         */
        Flowable<CommonResponse<List<OrderBean>>> userOrderSuccessfulTradeModel(int page, int pageSize);
        Flowable<CommonResponse<Object>> userOrderRefundModel(String orderNo,String msg);
    }

}
