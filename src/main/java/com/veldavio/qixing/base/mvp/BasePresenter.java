package com.veldavio.qixing.base.mvp;

import android.app.Activity;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.veldavio.qixing.base.network.BaseSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.main.bean.OssBean;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.main.imp.UploadFileCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the requests made for it: each request runs on the io scheduler, answers on
 * the main thread and is disposed when the view detaches.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    /**
     * Subscribes on the caller's thread, so the subscriber's onStart (the loading popup) runs there.
     */
    protected <T> void dataCompose(Flowable<T> flowable, BaseSubscriber<T> subscriber) {
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    /**
     * Uploads the files to object storage with the temporary credentials of v1/oss/account. The
     * callback gets the files' addresses in input order, on the main thread.
     */
    public void uploadFile(Activity activity, List<UploadFile> files, UploadFileCallback callback) {
        disposables.add(RetrofitManager.getRetrofitManager().getApiService().getStsToken()
                .map(response -> putFiles(activity, response, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::uploadSuccess, error -> callback.uploadFail(error.getMessage())));
    }

    private List<String> putFiles(Activity activity, CommonResponse<OssBean> response, List<UploadFile> files)
            throws Exception {
        if (!response.resultStatus || response.resultData == null) {
            throw new IllegalStateException(response.errorMessage);
        }
        OssBean bean = response.resultData;
        // A region such as "oss-cn-hangzhou" names Aliyun's endpoint; a full address is used as it is.
        String endpoint = bean.region.contains("://") ? bean.region : "https://" + bean.region + ".aliyuncs.com";
        OSS oss = new OSSClient(activity.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(bean.accessKeyId, bean.accessKeySecret, bean.securityToken));
        List<String> urls = new ArrayList<>();
        for (UploadFile file : files) {
            oss.putObject(new PutObjectRequest(bean.bucket, file.fileName, file.filePath));
            urls.add(bean.url + file.fileName);
        }
        return urls;
    }
}
