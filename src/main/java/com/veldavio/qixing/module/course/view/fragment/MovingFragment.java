/*
 * Shows a page owner's posts as a tab of PersonalActivity with rows drawn by PersonalPostAdapter.
 * load picks the presenter call from mType and always passes the "POST" kind. For a teacher or a
 * student it asks for user mId; for any other type it asks for the current user's own posts. The
 * reply arrives in showTeacher, and its postList goes to showPage, which replaces or appends
 * according to pageNo.
 */
package com.veldavio.qixing.module.course.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.qixing.module.course.adapter.PersonalPostAdapter;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.MovingFContract;
import com.veldavio.qixing.module.course.presenter.MovingFPresenter;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.movable.bean.PostListBean;

/**
 * 动态: the page owner's posts.
 */
public class MovingFragment extends PersonalListFragment<MovingFPresenter, PostListBean> implements MovingFContract.View {

    public static MovingFragment newInstance(String type, int id) {
        return withArgs(new MovingFragment(), type, id);
    }

    @Override
    public MovingFPresenter createPresenter() {
        return new MovingFPresenter();
    }

    @Override
    protected BaseQuickAdapter<PostListBean, ?> createAdapter() {
        return new PersonalPostAdapter();
    }

    @Override
    protected void load() {
        if (PersonalActivity.TEACHER_TYPE.equals(mType)) {
            mPresenter.getUserTeacherInfo(pageNo, pageSize, mId, "POST");
        } else if (PersonalActivity.STUDENT_TYPE.equals(mType)) {
            mPresenter.sendStudentInfo(pageNo, pageSize, mId, "POST");
        } else {
            mPresenter.sendUserInfo(pageNo, pageSize, "POST");
        }
    }

    @Override
    public void showTeacher(TeacherInfoBean teacherInfo) {
        showPage(teacherInfo.postList);
    }

    @Override
    public String getTitleChar() {
        return "动态";
    }
}
