/*
 * Resource subscriber that ties a request to an IBaseView. A loading indicator is shown on start
 * and hidden on the first item or error. CommonResponse items are split by resultStatus between
 * onSuccess and onFail, and errors become a toast whose text comes from ExceptionHandle. Every
 * view call is guarded by a null check, so a null view turns all of them into no-ops.
 */
package com.veldavio.qixing.base.network;

import android.text.TextUtils;

import com.veldavio.qixing.base.mvp.IBaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 统一处理方法回调  添加success,fail方法回调及错误统一处理
 */

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    private IBaseView mIBaseView;

    /**
     * Defaults to true; when false, neither showLoading nor hideLoading is called.
     */
    private boolean mIsShowLoading = true;

    public BaseSubscriber(IBaseView mIBaseView) {
        this.mIBaseView = mIBaseView;
    }

    /**
     * @param iBaseView
     * @param isShowLoading 是否显示loading加载进度框
     */
    public BaseSubscriber(IBaseView iBaseView, boolean isShowLoading) {
        this.mIBaseView = iBaseView;
        this.mIsShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        if (mIBaseView != null && mIsShowLoading) {
            mIBaseView.showLoading("");
        }
        // ResourceSubscriber's onStart issues the initial request; skipping it would leave
        // upstream with no demand.
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        if (mIsShowLoading && mIBaseView != null) {
            mIBaseView.hideLoading();
        }
        // Items that are not a CommonResponse reach neither callback, so onSuccess only ever sees
        // responses whose resultStatus is true.
        if (t instanceof CommonResponse) {
            CommonResponse baseResponse = (CommonResponse) t;
            if (baseResponse.resultStatus) {
                onSuccess(t);
            } else {
                onFail(baseResponse.errorMessage);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (mIsShowLoading && mIBaseView != null) {
            mIBaseView.hideLoading();
        }
        // showError runs before the toast. For example, an HttpException with code 404 shows the
        // address-not-found text.
        if (mIBaseView != null) {
            mIBaseView.showError();
            mIBaseView.showToast(ExceptionHandle.handleException(t));
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功回调
     *
     * @param t
     */
    protected abstract void onSuccess(T t);

    /**
     * 失败回调
     *
     * @param message 错误信息
     */
    protected void onFail(String message) {
        if (mIBaseView == null) {
            return;
        }
        // A null or empty server message falls back to a fixed text, so the user always gets a
        // toast.
        if (TextUtils.isEmpty(message)) {
            mIBaseView.showToast("返回错误 + onFail");
        } else {
            mIBaseView.showToast(message);
        }
    }

}
