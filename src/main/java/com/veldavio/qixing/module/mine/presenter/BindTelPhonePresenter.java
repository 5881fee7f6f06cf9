/*
 * Drives phone binding in three flows: requesting an SMS code, binding a new phone for the
 * signed-in user, and binding a phone during third-party sign-in. Each call hands a
 * BindTelPhoneModel request to dataCompose and reacts in onSuccess. Both binding flows write to
 * the Hawk store: updatePhoneCode rewrites the phone on the saved userInfo, and updatePhoneByThree
 * saves the returned user and access token before moving the view to the main screen.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.BindTelPhoneContract;
import com.veldavio.qixing.module.mine.model.BindTelPhoneModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * 绑定手机
 */
public class BindTelPhonePresenter  extends BasePresenter<BindTelPhoneContract.View> implements BindTelPhoneContract.Presenter{

    private static final String TAG = "BindTelPhonePresenter";

    private final BindTelPhoneModel bindTelPhoneModel = new BindTelPhoneModel();

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(bindTelPhoneModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "sendSmsVerificationCode data is null");
                    return;
                }

                if (data.isResultStatus()){

                    // Success only shows a toast; the view gets no callback from this request.
                    ToastUtil.showToast("验证码发送成功");
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void updatePhoneCode(String phone, String code) {

        // Submits phone and code; only a true status keeps the new phone in the saved user and
        // calls view.updatePhone(), anything else toasts the server's message.
        dataCompose(bindTelPhoneModel.updatePhoneModel(phone, code), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "updatePhoneCode data is null");
                    return;
                }

                if (data.isResultStatus()){
                    // Reads the stored user, changes only its phone and writes it back under the
                    // same key, so every other saved field stays as it was.
                    UserInfoBean userInfo = Hawk.get("userInfo");
                    userInfo.phone = phone;
                    Hawk.put("userInfo", userInfo);
                    view.updatePhone();
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    /**
     * 三方绑定手机号
     *
     * @param openId   三方openId
     * @param threeType 三方登录方式
     */
    @Override
    public void updatePhoneByThree(String phone, String openId, String code, String threeType) {
        dataCompose(bindTelPhoneModel.updatePhoneByThreeModel(phone, openId, code, threeType), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> data) {

                // Unlike the other handlers, no null-response or resultStatus check is made; only
                // a non-null resultData counts as success, and otherwise nothing reaches the view.
                if (data.resultData != null) {
                    view.showLoginSuccess(data.resultData);
                    // The user and token are stored only when accessToken is non-empty, yet
                    // showLoginSuccess has already run and showMainActivity runs either way.
                    if (!TextUtils.isEmpty(data.getResultData().accessToken)) {
                        Hawk.put("userInfo", data.resultData);
                        Hawk.put("accessToken", data.getResultData().accessToken);
                        Log.e(TAG, "loginByThree");
                    } else {
                        Log.e(TAG, "token is null or empty");
                    }

                    view.showMainActivity();

                } else {
                    Log.e(TAG, "updatePhoneByThree data is null");
                }

            }
        });
    }
}
