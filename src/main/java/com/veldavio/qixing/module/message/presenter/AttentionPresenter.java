/*
 * Drives the follow-notice screen: it loads a page of follow notices through AttentionModel,
 * follows or unfollows a user, and deletes a notice. Each action passes a request Flowable and a
 * BaseSubscriber built with the view into dataCompose from BasePresenter. Results reach the view
 * only from the onSuccess callbacks. The follow and delete requests go straight to BaseApi rather
 * than through the model. Because the callbacks call methods on view, the view has to be set when
 * a response arrives.
 */
package com.veldavio.qixing.module.message.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserNoticeAttentionBean;
import com.veldavio.qixing.module.message.contract.AttentionContract;
import com.veldavio.qixing.module.message.model.AttentionModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionPresenter extends BasePresenter<AttentionContract.View> implements AttentionContract.Presenter {
    private static final String TAG = "AttentionPresenter";
    /**
     * Created once in the constructor and reused for every page request.
     */
    private final AttentionModel attentionModel;

    public AttentionPresenter() {
        attentionModel = new AttentionModel();
    }

    @Override
    public void getUserNoticeFollow(int pageNum,int pageSize) {
        dataCompose(attentionModel.getUserNoticeFollowModel(pageNum,pageSize),new BaseSubscriber<CommonResponse<List<UserNoticeAttentionBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<UserNoticeAttentionBean>> listCommonResponse) {
                    // A null response, or one whose string form is empty, is only logged, and the
                    // view receives nothing.
                    if (listCommonResponse != null && !TextUtils.isEmpty(listCommonResponse.toString())) {
                        // A false resultStatus toasts the server's error message and the view is
                        // never called. A true status passes the result data on unchanged, so the
                        // view gets whatever list, empty or null, the server returned.
                        if (listCommonResponse.isResultStatus()) {
                            view.showAttentionView(listCommonResponse.getResultData());
                            Log.e(TAG,"getUserNoticeFollow data ...");
                        } else {
                            ToastUtil.showToast(listCommonResponse.getErrorMessage());
                        }
                    } else {
                        Log.e(TAG,"getUserNoticeFollow data is null");
                    }


            }
        });

    }

    //关注或取关用户
    public void sendAttention(int userId) {
        // The request map carries only the userId, with no follow or unfollow flag, so the one
        // call serves both actions.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);

        dataCompose(BaseApi.getApi().isUserfollow(map), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> result) {
                // The response body and its resultStatus are not read, so showFocusSuccess runs
                // for any response delivered to onSuccess.
                view.showFocusSuccess();
            }
        });
    }

    //删除通知
    public void sendDelete(int userNoticeId) {
        // Only the notice id is sent. showDelete fires for any response delivered to onSuccess,
        // without checking resultStatus.
        dataCompose(BaseApi.getApi().sendDelete(userNoticeId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse result) {
                view.showDelete();
            }
        });
    }
}
