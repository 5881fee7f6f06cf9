/*
 * Asks the server about app updates: sendUpdate posts the installed version name with the platform
 * tag ANDROID through BaseApi, and on success hands the response's resultData to the view's
 * showVerision. Only onSuccess is overridden, so every other outcome is left to BaseSubscriber.
 */
package com.veldavio.qixing.module.mine.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.network.BaseApi;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.VersionBean;
import com.veldavio.qixing.module.mine.contract.AboutUsContract;

import java.util.HashMap;
import java.util.Map;

public class AboutUsPresenter extends BasePresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    public void sendUpdate() {

        Map<String, Object> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionName());
        map.put("type", "ANDROID");
        // The whole resultData goes to the view without any check of resultStatus.
        dataCompose(BaseApi.getApi().sendVersion(map), new BaseSubscriber<CommonResponse<VersionBean>>(view) {
            @Override
            protected void onSuccess(CommonResponse<VersionBean> data) {
                view.showVerision(data.resultData);
            }
        });

    }
}
