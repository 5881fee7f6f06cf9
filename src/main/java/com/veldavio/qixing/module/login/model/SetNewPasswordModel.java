/*
 * Sends the phone and new password as a two-entry form map to the sign service's forgot-password
 * endpoint and returns the Flowable for the presenter to subscribe to.
 */
package com.veldavio.qixing.module.login.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.contract.SetNewPasswordContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class SetNewPasswordModel implements SetNewPasswordContract.Model {
    @Override
    public Flowable<CommonResponse<Object>> setNewPasswordModel(String phone, String password) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        map.put("password", password);
        return RetrofitManager.getRetrofitManager().getSignService().setNewPwdForForgetPassword(map);
    }
}
