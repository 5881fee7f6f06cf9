/*
 * Loads one page of MyCouponBean records through MyCouponModel and hands the list to the view's
 * updateRvListView. A null or empty-looking response is logged and dropped, and a failed status
 * shows the server's error message as a toast.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.MyCouponBean;
import com.veldavio.qixing.module.mine.contract.MyCouponContract;
import com.veldavio.qixing.module.mine.model.MyCouponModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter {

    private static final String TAG = "MyCouponPresenter";
    private final MyCouponModel myCouponModel = new MyCouponModel();

    @Override
    public void getMyCouponList(int page, int size, String status) {

        // page, size and status are passed straight to the model; none is checked here.
        dataCompose(myCouponModel.getMyCouponListModel(page,size,status),new BaseSubscriber<CommonResponse<List<MyCouponBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<MyCouponBean>> data) {
                if (data == null || TextUtils.isEmpty(data.toString())) {
                    Log.e(TAG, "userRecharge data is null");
                    return;
                }
                //若返回成功
                if (data.isResultStatus()) {

                    // The result is forwarded even if null or empty; there is no empty-view branch
                    // as in MyExpiredCouponsPresenter.
                    view.updateRvListView(data.getResultData());
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }

            }
        });

    }
}
