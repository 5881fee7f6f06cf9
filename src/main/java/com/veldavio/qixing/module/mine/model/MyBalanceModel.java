/*
 * Implements MyBalanceContract.Model with a recharge request and a user profile fetch. Both are
 * forwarded to the user service and returned as Flowables.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MyBalanceModel implements MyBalanceContract.Model {


    @Override
    public Flowable<CommonResponse<PayBean>> userRechargeModel(double rechargePrice, String rechargeType) {
        // The map holds Object values so that the double amount and the string type can share it.
        // The amount is boxed to a Double, so a 50.0 recharge puts 50.0 under "rechargePrice".
        Map<String, Object> map = new HashMap<>(2);
        map.put("rechargePrice", rechargePrice);
        map.put("rechargeType", rechargeType);
        return RetrofitManager.getRetrofitManager().getUserService().userRecharge(map);
    }

    @Override
    public Flowable<CommonResponse<UserInfoBean>> userInfoModel() {
        return RetrofitManager.getRetrofitManager().getUserService().user();
    }

}
