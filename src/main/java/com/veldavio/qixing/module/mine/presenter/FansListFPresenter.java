/*
 * Backs the fans list screen in the same shape as the follow list: pages of fans and a fan-status
 * check go through FansListFModel and dataCompose, and each onSuccess drops a null or empty
 * response before branching on resultStatus. getUserFansLis passes fanList to the view; isUserFans
 * hands the queried id back so the view can update that user's button. Both report failures
 * through view.showToast.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.FansListsBean;
import com.veldavio.qixing.module.mine.contract.FansListFContract;
import com.veldavio.qixing.module.mine.model.FansListFModel;

/**
 * 我的 --> 个人中心 --> 粉丝 列表
 */
public class FansListFPresenter extends BasePresenter<FansListFContract.View> implements FansListFContract.Presenter{

    private static final String TAG = "FansListFPresenter";

    private final FansListFModel fansListFModel = new FansListFModel();

    /**
     * Loads one page of the user's fans; page and pageSize go to the model unchanged.
     */
    @Override
    public void getUserFansLis(int page,int pageSize) {

        dataCompose(fansListFModel.getMineFansModel(page, pageSize), new BaseSubscriber<CommonResponse<FansListsBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<FansListsBean> data) {
                // An empty text form of the response is treated the same as null.
                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "getUserFansLis data is null");
                    return;
                }

                if (data.isResultStatus()){

                    if (data.getResultData() != null){
                        // A true status with no body is only logged, so the list the view already
                        // shows stays as it is.
                        view.updateRVList(data.getResultData().getFanList());
                    } else {
                        Log.e(TAG, "getUserFansLis data.getResultData() = null ");
                    }
                } else {
                    view.showToast(data.getErrorMessage());
                }
            }
        });
    }

    /**
     * 是否是粉丝
     *
     * @param followUserId
     */
    @Override
    public void isUserFans(final int followUserId) {
        dataCompose(fansListFModel.isUserFansModel(followUserId), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {

                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "isUserFans data is null");
                    return;
                }

                if (data.isResultStatus()){
                    Log.e(TAG, "isUserFans data is true");

                    // The view gets the id from the call, since nothing in the response is used
                    // here; final lets the anonymous subscriber read it.
                    view.updateIvBtnFansView(followUserId);

                } else {
                    view.showToast(data.getErrorMessage());
                }
            }
        });
    }

}
