/*
 * Contract whose view receives a TeacherInfoBean through showTeacher; Presenter adds nothing
 * beyond IBasePresenter bound to that View, and Model is empty.
 */
package com.veldavio.qixing.module.course.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;

public interface CourseFContract {
    interface Model {

    }

    interface View extends IBaseView {
        void showTeacher(TeacherInfoBean teacherInfo);
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
