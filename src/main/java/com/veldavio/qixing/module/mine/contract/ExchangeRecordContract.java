/*
 * Defines a paged exchange record contract. getExchangeRecord takes page and pageSize, the View
 * receives the ExchangeListBean list but not totalNum, and the Model declares no methods.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.mine.bean.ExchangeRecordBean;

import java.util.List;

/**
 * 兑换记录
 */
public interface ExchangeRecordContract {

    interface View extends IBaseView {

        void updateExchangeRecord(List<ExchangeRecordBean.ExchangeListBean> exchangeList);
    }

    interface Presenter extends IBasePresenter<View> {

        void getExchangeRecord(int page, int pageSize);

    }


    interface Model {

    }
}
