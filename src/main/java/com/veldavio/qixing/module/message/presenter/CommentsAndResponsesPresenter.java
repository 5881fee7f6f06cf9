/*
 * Drives the comment-and-reply notice screen: it loads a page of notices through
 * CommentsAndResponsesModel and deletes a single notice through BaseApi. Both requests are handed
 * to dataCompose together with a BaseSubscriber built from the view, and the view is updated only
 * inside onSuccess. The model is created once per presenter, and the view comes from
 * BasePresenter.
 */
package com.veldavio.qixing.module.message.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserCommentsAndResponsesBean;
import com.veldavio.qixing.module.message.contract.CommentsAndResponsesContract;
import com.veldavio.qixing.module.message.model.CommentsAndResponsesModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

/**
 * Android lint flags log tags longer than 23 characters, and the 29-character TAG below would
 * otherwise trigger that warning.
 */
@SuppressLint("LongLogTag")
public class CommentsAndResponsesPresenter extends BasePresenter<CommentsAndResponsesContract.View> implements CommentsAndResponsesContract.Presenter {
    private static final String TAG = "CommentsAndResponsesPresenter";
    /**
     * Built in the constructor and kept for the presenter's lifetime; every page request goes
     * through this one instance.
     */
    private final CommentsAndResponsesModel commentsAndResponsesModel;

    public CommentsAndResponsesPresenter() {
        commentsAndResponsesModel = new CommentsAndResponsesModel();
    }

    @Override
    public void getUserCommentsAndResponses(int pageNum,int pageSize) {
        dataCompose(commentsAndResponsesModel.getUserCommentsAndResponsesModel(pageNum,pageSize),new BaseSubscriber<CommonResponse<List<UserCommentsAndResponsesBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<UserCommentsAndResponsesBean>> listCommonResponse) {
                // Only null is checked here, unlike AttentionPresenter, which also checks the
                // response's string form; a null response is logged and the view is not called.
                if(listCommonResponse!=null){
                    // On success the result data is passed to the view exactly as received. On
                    // failure the server's error message is shown as a toast instead.
                    if(listCommonResponse.isResultStatus()) {
                        view.showCommentsAndResponsesView(listCommonResponse.getResultData());
                    } else {
                        ToastUtil.showToast(listCommonResponse.getErrorMessage());
                    }
                }else {
                    Log.e(TAG,"getUserNoticeLike data is null");
                }


            }
        });

    }

    //删除评论回复
    public void sendDelete(int userNoticeId) {
        // Uses the same BaseApi delete call as the other notice presenters; showDelete runs for
        // any response delivered here, whatever its resultStatus.
        dataCompose(BaseApi.getApi().sendDelete(userNoticeId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse result) {
                view.showDelete();
            }
        });
    }

}
