/*
 * Contract whose view receives a TeacherInfoBean through showTeacher, the same shape as
 * CourseFContract; Presenter and Model declare nothing.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;

public interface MovingFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showTeacher(TeacherInfoBean teacherInfo);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
