/*
 * Backs the follow list screen: it loads pages of followed users and confirms a follow through
 * AttentionListFModel, and pushes the results to the view. Both requests run through dataCompose
 * with a BaseSubscriber bound to the view, and each onSuccess drops a null response before
 * branching on resultStatus. isUserFollow hands the same user id back to the view so the view can
 * update that user's button.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;
import com.veldavio.qixing.module.mine.contract.AttentionListFContract;
import com.veldavio.qixing.module.mine.model.AttentionListFModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * 我的 --> 个人中心 --> 关注 列表
 */
public class AttentionListFPresenter extends BasePresenter<AttentionListFContract.View> implements AttentionListFContract.Presenter {

    private static final String TAG = "AttentionListFPresenter";

    private final AttentionListFModel attentionListFModel = new AttentionListFModel();

    /**
     * Loads one page of the user's follow list; page and pageSize go to the model unchanged.
     */
    @Override
    public void getMineAttentionList(int page, int pageSize) {
        dataCompose(attentionListFModel.getMineAttentionModel(page, pageSize), new BaseSubscriber<CommonResponse<FollowListsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FollowListsBean> data) {

                // A null response, or one whose text form is empty, is only logged and the view is
                // left unchanged.
                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "getMineAttentionList data is null");
                    return;
                }

                if (data.isResultStatus()){

                    if (data.getResultData() != null){
                        // On a true status followList goes to the view; a true status with no body
                        // is only logged.
                        view.updateRVList(data.getResultData().getFollowList());
                    } else {
                        Log.e(TAG, "getMineAttentionList data.getResultData() = null ");
                    }
                } else {
                    // Errors here use the global ToastUtil, while isUserFollow uses view.showToast
                    // for the same case.
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    /**
     * 是否关注此用户
     * @param followedUserId
     */
    @Override
    public void isUserFollow(final int followedUserId) {
        dataCompose(attentionListFModel.isUserFollowModel(followedUserId), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "isUserFollow data is null");
                    return;
                }

                if (data.isResultStatus()){
                    Log.e(TAG, "isUserFollow data is true");

                    // The id comes from the call, not the response; it is final so the anonymous
                    // subscriber can read it.
                    view.updateIvBtnAttentionView(followedUserId);

                } else {
                    view.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
