/*
 * Handles the first step of changing the bound phone: sending an SMS code and checking that code
 * through ChangeBindTelPhoneModel. Both calls go through dataCompose and, in onSuccess, ignore a
 * null or empty response, toast the server's errorMessage when resultStatus is false, and act only
 * on success. A passed check has the view open the bind-phone screen.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.contract.ChangeBindTelPhoneContract;
import com.veldavio.qixing.module.mine.model.ChangeBindTelPhoneModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * 更换绑定手机页面
 */
@SuppressLint("LongLogTag")
public class ChangeBindTelPhonePresenter  extends BasePresenter<ChangeBindTelPhoneContract.View> implements ChangeBindTelPhoneContract.Presenter{

    /**
     * The class-level SuppressLint LongLogTag covers this tag, which is longer than the 23
     * characters that Android's Log tag lint rule allows.
     */
    private static final String TAG = "ChangeBindTelPhonePresenter";

    private final ChangeBindTelPhoneModel changeBindTelPhoneModel = new ChangeBindTelPhoneModel();

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(changeBindTelPhoneModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "sendSmsVerificationCode data is null");
                    return;
                }

                if (data.isResultStatus()){
                    ToastUtil.showToast("验证码发送成功");
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    /**
     * 校验原手机号
     *
     * @param verificationCode
     */
    @Override
    public void judgeOldPhone(String verificationCode) {

        // The only input is the code; no phone number is passed from here.
        dataCompose(changeBindTelPhoneModel.judgeOldPhoneModel(verificationCode), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "judgeOldPhone data is null");
                    return;
                }

                if (data.isResultStatus()){
                    // The next screen opens only after the server accepts the code, so a rejected
                    // code keeps the user on this screen with a toast.
                    view.showBindTelPhoneActivity();
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }

            }
        });
    }
}
