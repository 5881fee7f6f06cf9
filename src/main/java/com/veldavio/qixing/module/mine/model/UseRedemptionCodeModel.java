package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.contract.UseRedemptionCodeContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Redeems a code: it goes to the exchange request under the query key "exchangeNo".
 */
public class UseRedemptionCodeModel implements UseRedemptionCodeContract.Model {

    public Flowable<CommonResponse<Object>> useRedemptionCodeModel(String code) {
        Map<String, String> map = new HashMap<>(1);
        map.put("exchangeNo", code);
        return RetrofitManager.getRetrofitManager().getUserService().exchangeCourse(map);
    }
}
