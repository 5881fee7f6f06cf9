/*
 * Contract for a course-comment screen: the presenter, bound to this View through IBasePresenter,
 * hands a list of CourseCommentsBean to showComments and declares no methods of its own.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.CourseCommentsBean;

import java.util.List;

public interface CourseAssessFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showComments(List<CourseCommentsBean> courseCommentsList);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
