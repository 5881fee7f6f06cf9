/*
 * Issues network calls through the shared RetrofitManager common service. The account and version
 * requests run on an io thread and deliver on the Android main thread. They also pass through the
 * view's bindLifecycle transformer before feeding the caller's subscriber. The push-id request
 * instead returns its Flowable untouched, leaving threading and subscription to the caller.
 */
package com.veldavio.qixing.module.main.model;

import com.veldavio.qixing.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.main.contract.MainContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MainModel implements MainContract.Model {
    @Override
    public void getOssAccountModel(BaseFlowableSubscriber subscriber, MainContract.View view) {
        RetrofitManager.getRetrofitManager()
                .getCommonService()
                .ossAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(subscriber);
    }

    @Override
    public void checkAppVersionModel(String version, BaseFlowableSubscriber subscriber, MainContract.View view) {
        // The request body holds two keys: the version passed in and the fixed platform type
        // "ANDROID".
        Map<String, String> maps = new HashMap<>();
        maps.put("version", version);
        maps.put("type", "ANDROID");

        RetrofitManager.getRetrofitManager()
                .getCommonService()
                .updateVersion(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle())
                .subscribe(subscriber);
    }

    @Override
    public Flowable<CommonResponse<Object>> savePushIdModel(String registrationId, String pushType, String type) {
        // Arguments map to keys in order, so the third parameter is sent under "type"; the
        // capacity of 3 matches the three entries.
        Map<String, String> maps = new HashMap<>(3);
        maps.put("registrationId", registrationId);
        maps.put("pushType", pushType);
        maps.put("type", type);
        return RetrofitManager.getRetrofitManager().getCommonService().push(maps);
    }
}
