/*
 * Defines the paged collected-course contract. userCollectAllCourse pairs with
 * userCollectAllCourseModel on pageNum and pageSize. The Model returns a bare List of
 * CollectCourseBean, which the View receives through showAllCourseList.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的所有收藏课程Fragment
 */
public interface MyCollectAllCourseFContract {

    interface View extends IBaseView {

        void showAllCourseList(List<CollectCourseBean> courseList);
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * The paging parameters are named pageNum and pageSize here, where sibling contracts use
         * page.
         */
        void userCollectAllCourse(int pageNum, int pageSize);



    }


    interface Model {

        Flowable<CommonResponse<List<CollectCourseBean>>> userCollectAllCourseModel(int pageNum, int pageSize);
    }
}
