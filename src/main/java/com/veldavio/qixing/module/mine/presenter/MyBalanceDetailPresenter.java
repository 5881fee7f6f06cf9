/*
 * Requests one page of balance detail records through MyBalanceDetailModel and hands the resulting
 * list to the view. page and size reach the model unchanged. A failed status shows a toast of the
 * server's message, and a null or empty-looking response is only logged.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceDetailContract;
import com.veldavio.qixing.module.mine.model.MyBalanceDetailModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

/**
 * 我的余额资金明细
 */
@SuppressLint("LongLogTag")
public class MyBalanceDetailPresenter extends BasePresenter<MyBalanceDetailContract.View> implements MyBalanceDetailContract.Presenter {

    /**
     * At 24 characters this tag exceeds Android lint's 23-character log-tag limit, which is why
     * the class suppresses LongLogTag.
     */
    private static final String TAG = "MyBalanceDetailPresenter";
    private final MyBalanceDetailModel myBalanceDetailModel = new MyBalanceDetailModel();

    @Override
    public void getMyBalanceDetail(int page, int size) {
        dataCompose(myBalanceDetailModel.getMyBalanceDetailModel(page,size),new BaseSubscriber<CommonResponse<List<MyBalanceDetailBean>>>(view) {

            @Override
            protected void onSuccess(CommonResponse<List<MyBalanceDetailBean>> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "getMyBalanceDetail data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    // The list is passed on without a null or size check, so the view must cope
                    // with whatever the response carries.
                    view.updateRVList(data.getResultData());
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });

    }
}
