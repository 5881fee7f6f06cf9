/*
 * Defines a contract where getComingSoonCourse takes no paging arguments and the View receives
 * ComingSoonCourseBean's inner course list. The Model declares no methods.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.mine.bean.ComingSoonCourseBean;

import java.util.List;

/**
 * 我的收藏课程即将开课
 */
public interface ComingSoonCourseContract {

    interface View extends IBaseView {
        void showComingSoonCourseView(List<ComingSoonCourseBean.CourseListBean> courseList);
    }

    interface Presenter extends IBasePresenter<View> {

        void getComingSoonCourse();

    }


    interface Model {


    }
}
