/*
 * Supplies follow notices by forwarding the page number and size to the message service from
 * RetrofitManager. It keeps no state, so one instance can serve every page request.
 */
package com.veldavio.qixing.module.message.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.module.message.contract.AttentionContract;

import io.reactivex.Flowable;

import java.util.List;

public class AttentionModel implements AttentionContract.Model{

    @Override
    public Flowable<CommonResponse<List<UserNoticeAttentionBean>>> getUserNoticeFollowModel(int pageNum,int pageSize) {
        // Both page arguments pass through unchanged; any range checking is left to the service
        // call.
        return RetrofitManager.getRetrofitManager().getMessageService().userNoticeFollow(pageNum,pageSize);
    }


}
