/*
 * Sends user feedback: sendSuggest passes content and contact to FeedbackModel via dataCompose,
 * and on a true status toasts a confirmation and asks the view to close, while a false status
 * toasts the server's errorMessage.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.contract.FeedbackContract;
import com.veldavio.qixing.module.mine.model.FeedbackModel;
import com.veldavio.qixing.util.ToastUtil;

/**
 * 反馈
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter{

    private static final String TAG = "FeedbackPresenter";

    private final FeedbackModel feedbackModel = new FeedbackModel();

    @Override
    public void sendSuggest(String content, String contact) {
        dataCompose(feedbackModel.sendSuggestModel(content, contact), new BaseSubscriber<CommonResponse<Object>>(view) {
            @Override
            protected void onSuccess(CommonResponse<Object> data) {
                // A null or empty response ends here with a log entry; the screen is neither
                // closed nor toasted.
                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "sendSuggest data is null");
                    return;
                }

                if (data.isResultStatus()){
                    ToastUtil.showToast("提交成功");
                    // The view closes only on a true status, so a rejected submission keeps the
                    // user on the form.
                    view.closeActivity();
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
