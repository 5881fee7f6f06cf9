/*
 * Loads one page of MyCouponBean records through MyExpiredCouponsModel for the view. It differs
 * from MyCouponPresenter in routing a missing or zero-size result to a dedicated empty-list view.
 * The request is started by dataCompose, and every branch is decided inside the subscriber's
 * onSuccess callback.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyExpiredCouponsContract;
import com.veldavio.qixing.module.mine.model.MyExpiredCouponsModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class MyExpiredCouponsPresenter extends BasePresenter<MyExpiredCouponsContract.View> implements MyExpiredCouponsContract.Presenter {

    /**
     * At 25 characters this tag exceeds lint's 23-character log-tag limit, hence the LongLogTag
     * suppression.
     */
    private static final String TAG = "MyExpiredCouponsPresenter";
    private final MyExpiredCouponsModel myExpiredCouponsModel = new MyExpiredCouponsModel();

    @Override
    public void getMyExpiredCouponsList(int page, int size, String status) {
        // page, size and status go to the model unchanged; this presenter adds no validation or
        // defaults.
        dataCompose(myExpiredCouponsModel.getMyExpiredCouponsListModel(page, size, status),new BaseSubscriber<CommonResponse<List<MyCouponBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MyCouponBean>> data) {

                // A null response, or one whose string form is empty, is logged and returns early,
                // so neither list view method is called.
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "getMyExpiredCouponsList data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {
                    // Null and zero-size results both go to updateEmptyListView, so
                    // updateRvListView only ever receives a non-empty list.
                    if(data.getResultData() == null || data.getResultData().size() == 0)
                    {
                        Log.e(TAG, "getMyExpiredCouponsList data.getResultData() = null ");
                        view.updateEmptyListView();
                    }else{
                        Log.e(TAG, "getMyExpiredCouponsList successful");
                        view.updateRvListView(data.getResultData());
                    }
                } else {
                    // On a failed status only a toast is shown; neither updateRvListView nor
                    // updateEmptyListView is called from here.
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });

    }
}
