/*
 * Drives the login screen: three login flows, SMS-code sending and push-id registration, each sent
 * through LoginModel and handled in a BaseSubscriber's onSuccess. A successful login gives the
 * bean to showLoginSuccess, stores it and its token in Hawk, then picks the next screen. The
 * SMS-code login routes on is_one_login. The password login always goes to the main screen and
 * then registers the push token. The third-party login routes on whether the user has a phone and
 * sends failures to the bind screen. A false resultStatus toasts the server's error message.
 */
package com.veldavio.qixing.module.login.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.contract.LoginContract;
import com.veldavio.qixing.module.login.model.LoginModel;
import com.veldavio.qixing.util.ToastUtil;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Created once in the constructor and used by every call below.
     */
    private final LoginModel loginModel;
    private static final String TAG = "LoginPresenter";

    public LoginPresenter() {
        loginModel = new LoginModel();
    }

    @Override
    public void loginCode(String phone, String code) {
        dataCompose(loginModel.loginCodeModel(phone, code), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {

            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> commonResponse) {
                // A null response, or one whose toString is empty, is only logged; the view gets
                // no toast and no navigation.
                if (commonResponse == null || TextUtils.isEmpty(commonResponse.toString())) {
                    Log.e(TAG, "loginCode data is null");
                    return;
                }
                if (commonResponse.isResultStatus()) {
                    UserInfoBean userInfoBean = commonResponse.getResultData();
                    if (userInfoBean != null) {
                        // The view gets the bean before it is written to Hawk, so a view that
                        // reads "userInfo" from Hawk inside showLoginSuccess would not yet find
                        // this bean there.
                        view.showLoginSuccess(commonResponse.resultData);
                        // The bean is stored even when its token is empty; only the "accessToken"
                        // write is skipped.
                        Hawk.put("userInfo", userInfoBean);
                        if (!TextUtils.isEmpty(userInfoBean.accessToken)) {
                            Hawk.put("accessToken", userInfoBean.accessToken);
                        } else {
                            Log.e(TAG, "token is null or empty");
                        }
                        // For example, a user whose record has is_one_login true goes to set a
                        // password first; every other user goes straight to the main screen.
                        if (userInfoBean.is_one_login) {
                            getView().startSetPwdActivity();
                        } else {
                            getView().startMainActivity();
                        }
                    } else {
                        // A success status with no payload leaves the user on the login screen
                        // with only a log line.
                        Log.e(TAG, "userInfo is null");
                    }
                } else {
                    ToastUtil.showToast(commonResponse.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void loginPassword(String phone, String password) {
        dataCompose(loginModel.loginPasswordModel(phone, password), new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {

            @Override
            protected void onSuccess(CommonResponse<UserInfoBean> commonResponse) {
                if (commonResponse == null || TextUtils.isEmpty(commonResponse.toString())) {
                    Log.e(TAG, "loginPassword data is null");
                    return;
                }
                if (commonResponse.isResultStatus()) {
                    // Same guard as in loginCode, but written as an early return.
                    if (commonResponse.getResultData() == null) {
                        Log.e(TAG, "userInfo is null");
                        return;
                    }
                    view.showLoginSuccess(commonResponse.resultData);
                    UserInfoBean userInfoBean = commonResponse.getResultData();
                    Hawk.put("userInfo", userInfoBean);
                    if (!TextUtils.isEmpty(userInfoBean.accessToken)) {
                        Hawk.put("accessToken", userInfoBean.accessToken);
                    } else {
                        Log.e(TAG, "token is null or empty");
                    }
                    // Navigation happens before push registration, so the push call's outcome
                    // never affects where the user lands.
                    getView().startMainActivity();

                    // Push registration runs only here and only when the push service already has
                    // a non-empty token; otherwise it is skipped silently.
                    String pushToken = PushManager.getInstance().getPushToken();
                    if (pushToken != null && !pushToken.isEmpty())
                        userPush(pushToken);
                } else {
                    ToastUtil.showToast(commonResponse.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void sendSmsVerificationCode(String phone) {
        dataCompose(loginModel.sendSmsVerificationCodeModel(phone), new BaseSubscriber<CommonResponse<Object>>(view) {

            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "sendSMSVerificationCode data is null");
                    return;
                }
                if (objectCommonResponse.isResultStatus()) {
                    ToastUtil.showToast("验证码发送成功");
                } else {
                    ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void loginByThree(String uid, String type) {
        // Looks up whether the third-party account is bound and routes on the answer; unlike the
        // other logins, failures reported to onFail also lead somewhere.
        dataCompose(loginModel.loginByThreeModel(uid, type),
                new BaseSubscriber<CommonResponse<UserInfoBean>>(view) {

                    @Override
                    protected void onSuccess(CommonResponse<UserInfoBean> objectCommonResponse) {
                        if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                            Log.e(TAG, "sendSMSVerificationCode data is null");
                            return;
                        }
                        if (objectCommonResponse.isResultStatus()) {
                            // A success status with a null payload does nothing, not even a log
                            // line.
                            if (objectCommonResponse.getResultData() != null) {
                                view.showLoginSuccess(objectCommonResponse.resultData);
                                // Here "userInfo" and "accessToken" are stored together and only
                                // when the token is non-empty; with an empty token neither is
                                // stored, but routing still follows.
                                if (!TextUtils.isEmpty(objectCommonResponse.getResultData().accessToken)) {
                                    Hawk.put("userInfo", objectCommonResponse.resultData);
                                    Hawk.put("accessToken", objectCommonResponse.getResultData().accessToken);
                                    Log.e(TAG, "loginByThree");
                                } else {
                                    Log.e(TAG, "token is null or empty");
                                }
                                // For example, a bound account with phone "13800000000" opens the
                                // main screen, while an empty phone opens the bind-telephone
                                // screen with the same uid and type.
                                if (!TextUtils.isEmpty(objectCommonResponse.getResultData().phone)) {
                                    view.startMainActivity();
                                } else {
                                    view.startBindTelActivity(uid, type);
                                }
                            }
                        } else {
                            ToastUtil.showToast(objectCommonResponse.getErrorMessage());
                        }
                    }

                    // Any failure that BaseSubscriber reports through onFail is treated as "not
                    // yet bound" and opens the bind screen, with no error toast.
                    @Override
                    protected void onFail(String error) {
                        view.startBindTelActivity(uid, type);

                    }
                });
    }

    /**
     * Registers the push id with the fixed push type "JPUSH" and platform "ANDROID". The result is
     * only logged, so a failure never reaches the user.
     */
    public void userPush(String pushId) {
        dataCompose(loginModel.savePushIdModel(pushId,"JPUSH","ANDROID"),
                new BaseSubscriber<CommonResponse<Object>>(view) {

            @Override
            protected void onSuccess(CommonResponse<Object> objectCommonResponse) {
                if (objectCommonResponse == null || TextUtils.isEmpty(objectCommonResponse.toString())) {
                    Log.e(TAG, "userPush data is null");
                    return;
                }
                if (objectCommonResponse.isResultStatus()) {
                    Log.e(TAG, "save userPushId success");
                } else {
                    Log.e(TAG, "save userPushId fail");
                }
            }

            @Override
            protected void onFail(String error) {
                Log.e(TAG, "save userPushId fail:"+error);
            }
        });
    }

}
