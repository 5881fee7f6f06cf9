/*
 * Declares roles for switching two notification settings by boolean; each model method returns a
 * Flowable of CommonResponse with an Object payload.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;

import io.reactivex.Flowable;

/**
 * @简述 我的-通知管理契约类
 */

public interface NotificationManagementContract {

    public interface  View extends IBaseView{
        /**
         * Only failure callbacks exist; the view gets no success callback for either setting.
         */
        void updatePrivateNoticeChangeFailView();
        void updateSystemNoticeChangeFailView();
    }

    public interface Presenter extends IBasePresenter<View>{
        void setPrivateNotice(boolean isCheck);
        void setSystemNotice(boolean isCheck);
    }

    public interface Model{
        Flowable<CommonResponse<Object>> setPrivateNoticeModel(boolean isCheck);
        Flowable<CommonResponse<Object>> setSystemNoticeModel(boolean isCheck);
    }

}
