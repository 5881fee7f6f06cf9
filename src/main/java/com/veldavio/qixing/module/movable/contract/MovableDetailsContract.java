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
         * Loads one activity's detail with one page of its posts. The page, its size and the order
         * go into the request unchanged, and the result reaches View.showDetails.
         */
        void getExerciseMatchInfo(int activityId, int pageNo, int pageSize, String orderBy);
        /**
         * 获取分享图片
         *
         * @param H5type
         * @param id
         */
        void getShareBitmap(String H5type, int id);
    }
}
