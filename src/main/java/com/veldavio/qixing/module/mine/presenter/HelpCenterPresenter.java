/*
 * Loads the help center entries: help asks HelpCenterModel for the list, runs it through
 * dataCompose, and on a true status hands the whole list of HelpBean items to the view, otherwise
 * toasting the server's errorMessage.
 */
package com.veldavio.qixing.module.mine.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.HelpBean;
import com.veldavio.qixing.module.mine.contract.HelpCenterContract;
import com.veldavio.qixing.module.mine.model.HelpCenterModel;
import com.veldavio.qixing.util.ToastUtil;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterPresenter  extends BasePresenter<HelpCenterContract.View> implements HelpCenterContract.Presenter{


    private static final String TAG = "HelpCenterPresenter";

    private final HelpCenterModel helpCenterModel = new HelpCenterModel();

    @Override
    public void help() {
        dataCompose(helpCenterModel.helpModel(), new BaseSubscriber<CommonResponse<List<HelpBean>>>(view) {
            @Override
            protected void onSuccess(CommonResponse<List<HelpBean>> data) {

                // A null response, or one with an empty text form, is logged and stops here,
                // leaving the view unchanged.
                if (data == null || TextUtils.isEmpty(data.toString())){
                    Log.e(TAG, "help data is null");
                    return;
                }

                if (data.isResultStatus()){
                    // The list is passed as is, with no null check on resultData here.
                    view.updateRvListView(data.getResultData());
                } else {
                    ToastUtil.showToast(data.getErrorMessage());
                }
            }
        });
    }
}
