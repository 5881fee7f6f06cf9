/*
 * Backs the redeemed-course list. It loads pages of RedeemCourseBean and deletes orders, each
 * through RedeemCourseModel, dataCompose and a BaseSubscriber bound to the view. A true
 * resultStatus calls one view method, a false one shows the server's errorMessage as a toast, and
 * a null or empty response is only logged. The presenter holds no state besides the model.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;
import com.veldavio.qixing.module.mine.contract.RedeemCourseContract;
import com.veldavio.qixing.module.mine.model.RedeemCourseModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

@SuppressLint("LongLogTag")
public class RedeemCoursePresenter extends BasePresenter<RedeemCourseContract.View> implements RedeemCourseContract.Presenter {

    private static final String TAG = "RedeemCoursePresenter";
    private final RedeemCourseModel redeemCourseModel;

    public RedeemCoursePresenter() {
        redeemCourseModel = new RedeemCourseModel();
    }

    @Override
    public void redeemCourse(int page, int pageSize) {
        // page and pageSize are forwarded unchanged to the model.
        dataCompose(redeemCourseModel.redeemCourseBeanListModel(page, pageSize), new BaseSubscriber<CommonResponse<List<RedeemCourseBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<RedeemCourseBean>> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // The list is read from the resultData field and passed unchecked, so
                        // updateRedeemCourse can receive null.
                        view.updateRedeemCourse(data.resultData);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "redeemCourse data is null");
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderNo 订单编号
     */
    @Override
    public void deleteOrder(String orderNo) {
        dataCompose(redeemCourseModel.deleteOrderModel(orderNo), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        // deleteOrderStatus receives the orderNo that was sent, not anything from
                        // the response.
                        view.deleteOrderStatus(orderNo);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                    }
                } else {
                    Log.e(TAG, "deleteOrder data is null");
                }
            }
        });
    }
}
