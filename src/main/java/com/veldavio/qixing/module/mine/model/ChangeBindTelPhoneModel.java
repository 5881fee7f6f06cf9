/*
 * Implements ChangeBindTelPhoneContract.Model with two sign-service calls: one sends an SMS code
 * to a given phone, and the other submits a code to verifyPhone. Neither keeps state, and each
 * returns the service's Flowable.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.contract.ChangeBindTelPhoneContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindTelPhoneModel implements ChangeBindTelPhoneContract.Model {

    @Override
    public Flowable<CommonResponse<Object>> sendSmsVerificationCodeModel(String telPhone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", telPhone);
        return RetrofitManager.getRetrofitManager().getSignService().sendSMSVerificationCode(map);
    }

    @Override
    public Flowable<CommonResponse<Object>> judgeOldPhoneModel(String verificationCode) {
        // Only the code is sent, under the key "code". No phone number goes with it.
        Map<String, String> map = new HashMap<>(1);
        map.put("code", verificationCode);
        return RetrofitManager.getRetrofitManager().getSignService().verifyPhone(map);
    }
}
