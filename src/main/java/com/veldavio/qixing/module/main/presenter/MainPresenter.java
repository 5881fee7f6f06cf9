/*
 * Turns screen requests into MainModel or BaseApi calls and reports back to the attached view.
 * Account and version checks hand the model a BaseFlowableSubscriber together with getView().
 * Push-id saving and sendUpdate go through the base class's dataCompose with a BaseSubscriber
 * bound to view. The first of these only logs its outcome, and the second forwards version data to
 * showVerision.
 */
package com.veldavio.qixing.module.main.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.main.contract.MainContract;
import com.veldavio.qixing.module.main.model.MainModel;
import com.veldavio.qixing.module.mine.bean.VersionBean;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private static final String TAG = "MainPresenter";

    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private final MainModel mainModel;

    public MainPresenter() {
        mainModel = new MainModel();
    }

    @Override
    public void getOssAccount() {
        mainModel.getOssAccountModel(new BaseFlowableSubscriber() {
            @Override
            protected void onFailure(Throwable throwable, boolean isNoNetwork) throws Exception {

            }

            @Override
            public void onNext(Object data) {

            }

            @Override
            protected void onSuccees(CommonResponse commonResponse) throws Exception {

            }
        }, getView());
    }

    @Override
    public void checkAppVersion(String version) {
        // Uses the model's version request, which sends the given version with type ANDROID;
        // getView() supplies the lifecycle binding.
        mainModel.checkAppVersionModel(version, new BaseFlowableSubscriber() {
            @Override
            protected void onFailure(Throwable throwable, boolean isNoNetwork) throws Exception {

            }

            @Override
            public void onNext(Object data) {

            }

            @Override
            protected void onSuccees(CommonResponse commonResponse) throws Exception {

            }
        }, getView());
    }


    @Override
    public void saveUserPush(String registrationID) {
        // Sends the token with push type "JPUSH" and type "ANDROID". Outcomes are only logged, so
        // a failure here shows nothing to the user.
        dataCompose(mainModel.savePushIdModel(registrationID, "JPUSH", "ANDROID"),
                new BaseSubscriber<CommonResponse<Object>>(view) {
                    @Override
                    protected void onSuccess(CommonResponse<Object> data) {
                        // A non-null response whose toString is empty is treated like null;
                        // otherwise isResultStatus picks the success or failure log line.
                        if (data != null && !TextUtils.isEmpty(data.toString())) {
                            if (data.isResultStatus()) {
                                Log.e(TAG, "save userPushId success");
                            } else {
                                Log.e(TAG, "save userPushId fail");
                            }
                        } else {
                            Log.e(TAG, "userPush data is null");
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        Log.e(TAG, "save userPushId fail:" + error);
                    }
                });
    }

    /**
     * 版本更新
     */
    public void sendUpdate() {
        Map<String, Object> maps = new HashMap<>();
        // Read at call time, so the request always carries the installed build's version name.
        maps.put("version", AppUtils.getAppVersionName());
        maps.put("type", "ANDROID");
        dataCompose(BaseApi.getApi().sendVersion(maps), new BaseSubscriber<CommonResponse<VersionBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<VersionBean> data) {
                // resultData may be null; showVerision checks for null before comparing versions.
                view.showVerision(data.resultData);
            }
        });


    }
}
