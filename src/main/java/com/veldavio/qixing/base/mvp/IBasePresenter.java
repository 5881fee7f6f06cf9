package com.veldavio.qixing.base.mvp;

/**
 * A presenter is attached to its view when the screen starts and detached when it is destroyed.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();
}
