/*
 * Implements BindTelPhoneContract.Model with three sign-service calls: sending an SMS code to a
 * phone, updating the phone with a code, and binding through threeBind with an openid and a type.
 * Each method packs its string arguments into a map and returns the service's Flowable unchanged.
 * The class holds no state.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.BindTelPhoneContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class BindTelPhoneModel implements BindTelPhoneContract.Model {

    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String telPhone) {
        Map<String, String> map = new HashMap<>(1);
        // The key "phone" matches the key that updatePhoneModel uses for the number.
        map.put("phone", telPhone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> updatePhoneModel(String telPhone, String verificationCode) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", telPhone);
        map.put("code", verificationCode);
        return RetrofitManager.getRetrofitManager().getSignService().updatePhone(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> updatePhoneByThreeModel(String phone, String openid, String code, String threeType) {
        // All four arguments go in as given, under the keys phone, openid, code and threeType.
        // Only this call's response is typed as UserInfoBean; the other two calls return Object.
        Map<String, String> map = new HashMap<>(4);
        map.put("phone", phone);
        map.put("openid", openid);
        map.put("code", code);
        map.put("threeType", threeType);
        return RetrofitManager.getRetrofitManager().getSignService().threeBind(map);
    }
}
