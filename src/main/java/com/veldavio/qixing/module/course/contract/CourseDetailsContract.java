/*
 * Contract for the course-details screen: the presenter loads details, sends a collect status and
 * requests share data. Results come back to the view through showDetails, showCollect and
 * showShareTips, with showCoupon, showLive and onFinish for the other outcomes.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.live.bean.LiveParamBean;

public interface CourseDetailsContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showDetails(CourseDetailsBean courseDetails);

        /**
         * showCollect and showCoupon take no arguments, so any state they display must already be
         * held by the view.
         */
        void showCollect();

        void showCoupon();

        void showLive(LiveParamBean liveParam);

        void showShareTips(ShareResBean shareLink);

        void onFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Both ids are ints here, while CourseDetailsBean stores institutionId as a String, so
         * callers must convert between the two.
         */
        void getCourseDetails(int courseId, int institutionId);

        void getCourseCollect(int courseId, boolean status);

        /**
         * h5Type names the kind of page shared, such as "COURSE"; institutionId -1 means none.
         */
        void getShareBitmap(String h5Type, int id, int institutionId);
    }
}
