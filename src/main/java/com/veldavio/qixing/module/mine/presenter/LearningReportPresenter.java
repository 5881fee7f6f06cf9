/*
 * Backs the learning report screen: studyReport loads the report through LearningReportModel, and
 * the two getShareBitmap overloads build a share image. The Activity overload shows loading,
 * uploads the given files, then calls the string overload with the first uploaded URL; that
 * overload posts the URL and H5type to getSavedImage and passes the result to showShareTips. All
 * network calls go through dataCompose with a BaseSubscriber tied to the view.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.main.imp.UploadFileCallback;
import com.veldavio.qixing.module.mine.bean.LearningReportBean;
import com.veldavio.qixing.module.mine.contract.LearningReportContract;
import com.veldavio.qixing.module.mine.model.LearningReportModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习报告
 */
public class LearningReportPresenter  extends BasePresenter<LearningReportContract.View> implements LearningReportContract.Presenter {

    private static final String TAG = "LearningReportPresenter";

    private final LearningReportModel learningReportModel = new LearningReportModel();

    @Override
    public void studyReport() {
        dataCompose(learningReportModel.studyReportModel(), new BaseSubscriber<CommonResponse<LearningReportBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<LearningReportBean> data) {
                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "studyReport data is null");
                    return;
                }

                // On a true status a null body is only logged; on a false status the server's
                // errorMessage is toasted.
                if (data.isResultStatus()){
                    if (data.getResultData() != null ){
                        view.updateLearningReportView(data.getResultData());
                    } else {
                        Log.e(TAG, "data.getResultData() is null");
                    }
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void getShareBitmap(String imageUrl, String H5type) {
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl",imageUrl);
        map.put("H5type",H5type);
        dataCompose(RetrofitManager.getRetrofitManager().getApiService().getSavedImage(map), new BaseSubscriber<CommonResponse<ShareResBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<ShareResBean> data) {


                // resultData goes to showShareTips as received, with no status check in this
                // handler.
                view.showShareTips(data.resultData);

            }
        });
    }

    @Override
    public void getShareBitmap(Activity activity, String H5type, List<UploadFile> content) {

        view.showLoading("");


        // The upload finishes before the share request starts, since the string overload runs only
        // from uploadSuccess.
        uploadFile(activity,content, new UploadFileCallback() {
            @Override
            public void uploadSuccess(List<String> data) {
                // Only the first uploaded URL is used; with several files in content, the rest are
                // uploaded but not shared.
                getShareBitmap(data.get(0),H5type);
            }

            @Override
            public void uploadFail(String msg) {
                // The loading shown above closes, and the reason is shown.
                view.hideLoading();
                ToastUtil.showToast(msg);
            }
        });
    }
}
