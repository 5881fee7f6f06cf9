package com.veldavio.qixing.base.mvp;

import io.reactivex.FlowableTransformer;

/**
 * What every screen offers its presenter: loading, toasts, the error state, and a transformer
 * that ends a request when the screen is destroyed.
 */
public interface IBaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    void showError();

    <T> FlowableTransformer<T, T> bindLifecycle();
}
