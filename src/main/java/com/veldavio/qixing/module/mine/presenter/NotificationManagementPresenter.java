/*
 * Sends the user's choice for two notification switches, system and private, to the server through
 * NotificationManagementModel, and keeps the cached "userInfo" record in Hawk in step with what
 * the server accepted. Each setter builds the model's request and hands it to dataCompose with a
 * BaseSubscriber. That subscriber then reacts in onSuccess, onFail or onError. An accepted change
 * shows a toast and rewrites one flag of the cached UserInfoBean. A rejected change, a failed
 * request or an error calls the view's matching ...ChangeFailView method. Both setters share the
 * userInfoBean field, which each one overwrites from Hawk before using it.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.NotificationManagementContract;
import com.veldavio.qixing.module.mine.model.NotificationManagementModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * @Description 通知管理Presenter
 */
@SuppressLint("LongLogTag")
public class NotificationManagementPresenter extends BasePresenter<NotificationManagementContract.View> implements NotificationManagementContract.Presenter {

    /**
     * The tag is 31 characters long, over the 23 that older Android versions allow for log tags;
     * the class-level LongLogTag suppression is what silences that lint check.
     */
    private static final String TAG = "NotificationManagementPresenter";

    private final NotificationManagementModel notificationManagementModel;
    /**
     * Holds the last UserInfoBean read from Hawk. It is reloaded on every accepted change, so
     * between calls it is only a leftover of the most recent one.
     */
    private UserInfoBean userInfoBean;

    public NotificationManagementPresenter() {
        notificationManagementModel = new NotificationManagementModel();
    }


    /**
     * The cached "userInfo" changes only after the server accepts the new setting. If the server
     * rejects it or the request fails, the view is told to undo its switch. A null or empty
     * response is only logged, so the view keeps whatever state it showed.
     */
    @Override
    public void setSystemNotice(boolean systemNoticeStatus) {
        // The second BaseSubscriber argument here is false, whereas the order presenters pass only
        // the view.
        dataCompose(notificationManagementModel.setSystemNoticeModel(systemNoticeStatus), new BaseSubscriber<CommonResponse<Object>>(view, false) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                // A response whose toString() is empty is treated the same as a null response: it
                // gets only a log line, with no toast and no view call.
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        ToastUtil.showToast("设置成功");
                        // The record is read afresh inside the callback and only
                        // systemNoticeStatus is replaced, so other fields in the cached bean go
                        // back as they were read.
                        userInfoBean = Hawk.get("userInfo");
                        // The cache gets exactly the requested value; for example,
                        // setSystemNotice(false) leaves systemNoticeStatus false once the server
                        // agrees.
                        if (systemNoticeStatus) {
                            userInfoBean.systemNoticeStatus = true;
                        } else {
                            userInfoBean.systemNoticeStatus = false;
                        }
                        Hawk.put("userInfo", userInfoBean);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                        view.updateSystemNoticeChangeFailView();
                    }
                } else {
                    Log.e(TAG, "setSystemNotice data is null");
                }

            }

            @Override
            protected void onFail(String message) {
                // super.onFail runs first, so BaseSubscriber's own handling of the message happens
                // before the view reverts.
                super.onFail(message);
                view.updateSystemNoticeChangeFailView();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.updateSystemNoticeChangeFailView();
            }
        });
    }

    /**
     * Works like setSystemNotice but for privateNoticeStatus. It uses the same cache key and
     * reverts through updatePrivateNoticeChangeFailView.
     */
    @Override
    public void setPrivateNotice(boolean privateNoticeStatus) {
        dataCompose(notificationManagementModel.setPrivateNoticeModel(privateNoticeStatus), new BaseSubscriber<CommonResponse<Object>>(view, false) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    if (data.isResultStatus()) {
                        ToastUtil.showToast("设置成功");
                        userInfoBean = Hawk.get("userInfo");
                        if (privateNoticeStatus) {
                            userInfoBean.privateNoticeStatus = true;
                        } else {
                            userInfoBean.privateNoticeStatus = false;
                        }
                        // The whole UserInfoBean is written back under "userInfo", so the flag
                        // that setSystemNotice maintains is saved unchanged.
                        Hawk.put("userInfo", userInfoBean);
                    } else {
                        ToastUtil.showToast(data.getErrorMessage());
                        view.updatePrivateNoticeChangeFailView();
                    }
                } else {
                    Log.e(TAG, "setPrivateNotice data is null");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                view.updatePrivateNoticeChangeFailView();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.updatePrivateNoticeChangeFailView();
            }
        });
    }
}
