/*
 * Sends the new password through SetNewPasswordModel and, on success, walks the view through a
 * toast, the tip calls and a delayed return to the login screen. A null response, or one whose
 * toString is empty, is logged and dropped.
 */
package com.veldavio.qixing.module.login.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.contract.SetNewPasswordContract;
import com.veldavio.qixing.module.login.model.SetNewPasswordModel;
import com.veldavio.qixing.util.ToastUtil;

public class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordContract.View> implements SetNewPasswordContract.Presenter {
    private static final String TAG = "SetNewPasswordPresenter";
    private final SetNewPasswordModel setNewPasswordModel;
    /**
     * Used only to delay startLoginActivity after a successful reset.
     */
    private Handler setPwdSuccessTipHandler;

    public SetNewPasswordPresenter() {
        // Bound to the main looper, so the posted startLoginActivity runs on the main thread 1500
        // ms after success, whichever thread calls postDelayed.
        setPwdSuccessTipHandler = new Handler(Looper.getMainLooper());
        setNewPasswordModel = new SetNewPasswordModel();
    }

    @Override
    public void setNewPassword(String phone, String password) {
        dataCompose(setNewPasswordModel.setNewPasswordModel(phone, password), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "newPassword data is null");
                    return;
                }
                // Order on success: toast, then the show and hide tip calls, then, once the tip has
                // been seen, the login screen. A failure stays on this screen and shows the
                // server's message.
                if (objectCommonResponse.isResultStatus()) {
                    // The toast and both tip calls run at once inside this callback; only the move
                    // to the login screen waits the 1500 ms.
                    ToastUtil.showToast("密码设置成功");
                    // 显示密码设置成功提示
                    view.showSetPwdSuccessTip();
                    // 隐藏密码设置成功提示
                    view.hideSetPwdSuccessTip();
                    // 跳转登陆界面
                    setPwdSuccessTipHandler.postDelayed(view::startLoginActivity, 1500);
                    Log.e(TAG, "set new password success");
                } else {
                    Log.e(TAG, "set new password fail");
                    ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                }
            }
        });
    }
}
