/*
 * Implements AttentionListFContract.Model by handing each request to the user service from
 * RetrofitManager and returning that service's Flowable unchanged. It keeps no state between
 * calls.
 */
package com.veldavio.qixing.module.mine.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;
import com.veldavio.qixing.module.mine.contract.AttentionListFContract;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class AttentionListFModel implements AttentionListFContract.Model {


    @Override
    public Flowable<CommonResponse<FollowListsBean>> getMineAttentionModel(int page, int pageSize) {
        return RetrofitManager.getRetrofitManager().getUserService().userFollow(page, pageSize);
    }

    @Override
    public Flowable<CommonResponse<Object>> isUserFollowModel(int useId) {
        // Wraps the single id in a map under the key "userId". FansListFModel.isUserFansModel
        // builds the same one-entry map and calls the same isUserfollow method.
        Map<String, Integer> map = new HashMap<>(1);
        map.put("userId", useId);
        return RetrofitManager.getRetrofitManager().getUserService().isUserfollow(map);
    }
}
