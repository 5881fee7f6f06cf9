/*
 * Loads pages of the user's exchange records from the user service's exchangeList call, hands
 * exchangeList to the view on a true status, and toasts errorMessage otherwise.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.ExchangeRecordBean;
import com.veldavio.qixing.module.mine.contract.ExchangeRecordContract;
import com.veldavio.qixing.util.ToastUtil;

/*
兑换记录
  */
public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.View> implements ExchangeRecordContract.Presenter {
    @Override
    public void getExchangeRecord(int page, int pagesize) {

        // Fields are read directly rather than through getters, and page and pagesize pass to the
        // service unchanged.
        dataCompose(RetrofitManager.getRetrofitManager().getUserService().exchangeList(page, pagesize), new BaseSubscriber<CommonResponse<ExchangeRecordBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ExchangeRecordBean> data) {

                if (data.resultStatus) {
                    view.updateExchangeRecord(data.resultData.exchangeList);
                } else {
                    ToastUtil.showToast(data.errorMessage);
                }
            }
        });

    }
}
