/*
 * Supplies like notices by passing the page number and size to the message service obtained from
 * RetrofitManager. It has no state of its own, so repeated calls on one instance do not affect
 * each other.
 */
package com.veldavio.qixing.module.message.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.module.message.contract.LikeContract;

import io.reactivex.Flowable;

import java.util.List;

public class LikeModel implements LikeContract.Model{

    @Override
    public Flowable<CommonResponse<List<UserNoticeLikeBean>>> getUserNoticeLikeModel(int pageNum,int pageSize) {
        // No checking of pageNum or pageSize happens here; they go straight to userNoticeLike.
        return RetrofitManager.getRetrofitManager().getMessageService().userNoticeLike(pageNum,pageSize);
    }


}
