/*
 * Sends a profile edit to the user service's modifyUser call as one string map and returns its
 * Flowable.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.contract.MineInfoContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * my data
 */
public class MineInfoModel implements MineInfoContract.Model {

    @Override
    public Flowable<CommonResponse<Object>> userInfoModifyModel(String avatar, String nickname, String sex, String birthday, String province, String city, String area, String introduction) {
        // All eight fields are put in on every call. A field the caller leaves null still goes
        // into the map under its key with a null value; no key is skipped.
        Map<String, String> map = new HashMap<>(7);
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("introduction", introduction);
        return RetrofitManager.getRetrofitManager().getUserService().modifyUser(map);
    }
}
