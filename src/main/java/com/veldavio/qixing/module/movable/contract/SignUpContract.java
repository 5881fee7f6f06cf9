package com.veldavio.qixing.module.movable.contract;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.movable.bean.EntryFormBean;

import java.util.List;
import java.util.Map;

public interface SignUpContract {

    interface Model {


    }

    interface View extends IBaseView {

        void showEntryFor(EntryFormBean bean);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Fetches the registration form for an activity and a way of taking part ("PERSONAL" or
         * "TEAM"). The result reaches View.showEntryFor.
         */
        void exerciseMatchEnrollmentForm(int activityId, String activityWay);

        /**
         * Submits a registration. The media are uploaded first whenever the list is non-empty.
         */
        void eventRegistration(Activity activity, Map<String, Object> map, List<LocalMedia> mUploadList);
    }
}
