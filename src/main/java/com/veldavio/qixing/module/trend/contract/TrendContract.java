/*
 * Declares the MVP contract for publishing a post: the presenter sends a parameter map, and the
 * view is told when the send succeeds.
 */
package com.veldavio.qixing.module.trend.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

import java.util.Map;

public interface TrendContract {

    interface Model {

    }

    interface View extends IBaseView {
        void showSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void postTrend(Map<String, Object> params);
    }
}
