/*
 * Builds the request for each login-related call and returns the service's Flowable for
 * LoginPresenter to subscribe to. Most methods pack their arguments into a small HashMap keyed by
 * the names the server expects. The third-party lookup passes uid and type as plain arguments
 * instead. The push-id call goes to the common service rather than the sign service.
 */
package com.veldavio.qixing.module.login.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.contract.LoginContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginCodeModel(String phone, String code) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().loginCode(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginPasswordModel(String phone, String password) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("password", password);
        return RetrofitManager.getRetrofitManager().getSignService().loginPassword(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> loginByThreeModel(String uid, String type) {
        // Uses no map: uid and type go straight to judgeThreeBind, which answers with the user
        // record for that third-party account.
        return RetrofitManager.getRetrofitManager().getSignService().judgeThreeBind(uid, type);
    }

    @Override
    public Flowable<CommonResponse<Object>> savePushIdModel(String pushId, String pushType, String platType) {
        Map<String, String> map = new HashMap<>(3);
        // The keys differ from the parameter names: pushId is sent as "registrationId" and
        // platType as "type".
        map.put("registrationId", pushId);
        map.put("pushType", pushType);
        map.put("type",platType);
        return RetrofitManager.getRetrofitManager().getCommonService().push(map);
    }

}
