/*
 * Shows a list of courses as a tab of PersonalActivity, with the request chosen by the page
 * owner's type. load always asks for the "COURSE" kind. For a teacher or a student it asks for
 * user mId; for any other type it asks for the current user's own courses with no id. Each answer
 * comes back through showTeacher, whose courseList goes to showPage for paging.
 */
package com.veldavio.qixing.module.course.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.CourseFContract;
import com.veldavio.qixing.module.course.presenter.CourseFPresenter;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;

/**
 * 课程: the courses a teacher teaches, or a student's (the user's own) courses.
 */
public class CourseFragment extends PersonalListFragment<CourseFPresenter, HomeIndexBean.CourseListBean> implements CourseFContract.View {

    public static CourseFragment newInstance(String type, int id) {
        return withArgs(new CourseFragment(), type, id);
    }

    @Override
    public CourseFPresenter createPresenter() {
        return new CourseFPresenter();
    }

    @Override
    protected BaseQuickAdapter<HomeIndexBean.CourseListBean, ?> createAdapter() {
        return courseAdapter();
    }

    @Override
    protected void load() {
        if (PersonalActivity.TEACHER_TYPE.equals(mType)) {
            mPresenter.getUserTeacherInfo(pageNo, pageSize, mId, "COURSE");
        } else if (PersonalActivity.STUDENT_TYPE.equals(mType)) {
            mPresenter.sendStudentInfo(pageNo, pageSize, mId, "COURSE");
        } else {
            mPresenter.sendUserInfo(pageNo, pageSize, "COURSE");
        }
    }

    @Override
    public void showTeacher(TeacherInfoBean teacherInfo) {
        showPage(teacherInfo.courseList);
    }

    @Override
    public String getTitleChar() {
        return "课程";
    }
}
