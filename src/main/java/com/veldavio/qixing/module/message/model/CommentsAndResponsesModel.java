/*
 * Supplies comment-and-reply notices by forwarding the page number and size to the message service
 * from RetrofitManager. It holds no fields, so any number of calls on one instance are
 * independent.
 */
package com.veldavio.qixing.module.message.model;

import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.module.message.contract.CommentsAndResponsesContract;

import io.reactivex.Flowable;

import java.util.List;

public class CommentsAndResponsesModel implements CommentsAndResponsesContract.Model{

    @Override
    public Flowable<CommonResponse<List<UserCommentsAndResponsesBean>>> getUserCommentsAndResponsesModel(int pageNum, int pageSize) {
        // Page arguments reach the service unchanged; this maps to the service's userNoticeComment
        // request.
        return RetrofitManager.getRetrofitManager().getMessageService().userNoticeComment(pageNum,pageSize);
    }


}
