/*
 * Drives the like-notice screen: it fetches a page of like notices through LikeModel and deletes a
 * notice through BaseApi. Each request Flowable is paired with a BaseSubscriber built with the
 * view and given to dataCompose. The view hears back only from onSuccess, either with the list or
 * with a delete confirmation.
 */
package com.veldavio.qixing.module.message.presenter;

import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.message.bean.UserNoticeLikeBean;
import com.veldavio.qixing.module.message.contract.LikeContract;
import com.veldavio.qixing.module.message.model.LikeModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

public class LikePresenter extends BasePresenter<LikeContract.View> implements LikeContract.Presenter {
    private static final String TAG = "LikePresenter";
    /**
     * Created once in the constructor; each call to getUserNoticeLike reuses it.
     */
    private final LikeModel likeModel;

    public LikePresenter() {
        likeModel = new LikeModel();
    }

    @Override
    public void getUserNoticeLike(int pageNum,int pageSize) {
        dataCompose(likeModel.getUserNoticeLikeModel(pageNum,pageSize),new BaseSubscriber<CommonResponse<List<UserNoticeLikeBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<UserNoticeLikeBean>> listCommonResponse) {
                // A null response is logged and nothing reaches the view; any non-null response
                // goes on to the status check.
                if(listCommonResponse!=null){
                    // A true resultStatus hands the raw result list to showLikesView. A false
                    // status shows the server's error message as a toast and leaves the view
                    // unchanged.
                    if(listCommonResponse.isResultStatus()) {
                        view.showLikesView(listCommonResponse.getResultData());
                    } else {
                        ToastUtil.showToast(listCommonResponse.getErrorMessage());
                    }
                }else {
                    Log.e(TAG,"getUserNoticeLike data is null");
                }


            }
        });

    }

    //删除点赞
    public void sendDelete(int userNoticeId) {
        // Only the notice id is sent. The response is not inspected, so showDelete runs whenever
        // onSuccess is reached.
        dataCompose(BaseApi.getApi().sendDelete(userNoticeId), new BaseSubscriber<CommonResponse>(view) {
            @Override
            protected void onSuccess(CommonResponse result) {
                    view.showDelete();
            }
        });
    }

}
