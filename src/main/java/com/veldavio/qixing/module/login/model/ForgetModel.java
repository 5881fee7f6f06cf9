/*
 * Turns the forgot-password inputs into form maps for the sign service and returns its Flowable
 * unchanged. The presenter subscribes to it, so this class holds no state and handles no response.
 */
package com.veldavio.qixing.module.login.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.contract.ForgetPasswordContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ForgetModel implements ForgetPasswordContract.Model {

    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String phone) {
        // The capacity is sized to the number of keys put next; the map's key names are the field
        // names the service receives.
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", phone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> judgeVerificationCodeForForgetCodeModel(String phone, String code) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("code", code);
        return RetrofitManager.getRetrofitManager().getSignService().judgeVerificationCodeForForgetCode(map);
    }
}
