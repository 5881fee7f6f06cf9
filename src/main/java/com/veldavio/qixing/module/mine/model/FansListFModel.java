/*
 * Implements FansListFContract.Model by passing paging and id arguments to the user service and
 * returning its Flowable, with no state kept between calls.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.FansListsBean;
import com.veldavio.qixing.module.mine.contract.FansListFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class FansListFModel implements FansListFContract.Model {

    @Override
    public Flowable<CommonResponse<FansListsBean>> getMineFansModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userFan(page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> isUserFansModel(int userId) {
        // Builds the same one-entry "userId" map and calls the same isUserfollow method as
        // AttentionListFModel, so both list screens share one service call.
        Map<String, Integer> map = new HashMap<>(1);
        map.put("userId", userId);
        return RetrofitManager.getRetrofitManager().getUserService().isUserfollow(map);
    }
}
