/*
 * Groups the three roles of an MVP module. The Model's push-id call returns a Flowable for the
 * caller to subscribe. Its account and version calls take a ready subscriber plus the View whose
 * lifecycle bounds the request. The View receives version data through showVerision, and the
 * Presenter is typed to that View.
 */
package com.veldavio.qixing.module.main.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.VersionBean;

import io.reactivex.Flowable;

public interface MainContract {
    interface Model {
        Flowable<CommonResponse<Object>> savePushIdModel(String registrationID, String type, String source);
        void getOssAccountModel(BaseFlowableSubscriber subscriber, View view);
        void checkAppVersionModel(String version, BaseFlowableSubscriber subscriber, View view);
    }

    interface View extends IBaseView {
        void showVerision(VersionBean data);
    }

    interface Presenter extends IBasePresenter<View> {

        void saveUserPush(String registrationID);

        void getOssAccount();
        void checkAppVersion(String version);
    }
}
