/*
 * Defines a paged balance detail contract. getMyBalanceDetail pairs with getMyBalanceDetailModel,
 * which returns a bare List of MyBalanceDetailBean with no total count, and the View receives it
 * through updateRVList.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 *  我的余额 详细
 */
public interface MyBalanceDetailContract {


    interface View extends IBaseView {
        /**
         * MyBalanceDetailBean defines equals and hashCode over its fields, so entries from
         * different pages can be compared by value.
         */
        void updateRVList(List<MyBalanceDetailBean> detailList);
    }


    interface Presenter extends IBasePresenter<View> {

        void getMyBalanceDetail(int page, int pageSize);


    }


    interface Model {

        Flowable<CommonResponse<List<MyBalanceDetailBean>>> getMyBalanceDetailModel(int page, int pageSize);


    }
}
