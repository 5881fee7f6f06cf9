package com.veldavio.qixing.module.movable.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;

public interface MovableDetailsContract {

    interface Model {


    }

    interface View extends IBaseView {

        void showDetails(MovableDetailsBean bean);
        void showShareTips(ShareResBean bean);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Loads one activity's detail. The area, group and category ids go into the request
         * unchanged, and the result reaches View.showDetails.
         */
        void getExerciseMatchInfo(int exerciseMatchId, int activityAreaId, int activityGroupId, String courseCategoryId);
        /**
         * 获取分享图片
         *
         * @param H5type
         * @param id
         */
        void getShareBitmap(String H5type, int id);
    }
}
