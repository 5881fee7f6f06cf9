/*
 * Runs the forgot-password screen's two network steps through ForgetModel and turns each response
 * into a toast or a navigation. Both steps pass their Flowable to dataCompose with a
 * BaseSubscriber bound to the view, and react only in onSuccess. A null response, or one whose
 * toString is empty, is logged and dropped with no feedback to the user. Otherwise resultStatus
 * decides between the success path and a toast of the server's error message.
 */
package com.veldavio.qixing.module.login.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.contract.ForgetPasswordContract;
import com.veldavio.qixing.module.login.model.ForgetModel;
import com.veldavio.qixing.util.ToastUtil;

@SuppressLint("LongLogTag")
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    private static final String TAG = "ForgetPasswordPresenter";
    /**
     * Created once in the constructor and shared by both calls.
     */
    private final ForgetModel forgetModel;

    public ForgetPasswordPresenter() {
        forgetModel = new ForgetModel();
    }

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(forgetModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "sendSmsVerificationCode data is null");
                    return;
                }
                // A false status still arrives in onSuccess, so the server's own error text is
                // shown as the toast.
                if (objectCommonResponse.isResultStatus()) {
                    ToastUtil.showToast("验证码发送成功");
                } else {
                    ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void judgeVerificationCodeForForgetCode(String phone, String code) {
        dataCompose(forgetModel.judgeVerificationCodeForForgetCodeModel(phone, code), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "judgeVerificationCodeForForgetCode data is null");
                    return;
                }
                if (objectCommonResponse.isResultStatus()) {
                    Log.e(TAG, "judgeVerificationCodeForForgetCode is true");
                    // Uses the phone argument captured from the enclosing method, not anything in
                    // the response, whose payload is ignored.
                    view.showSetNewPasswordActivity(phone);
                } else {
                    ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                }
            }
        });
    }
}
