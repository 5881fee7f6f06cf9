/*
 * Shows the posts a page owner collected, as a tab of PersonalActivity with rows drawn by
 * PersonalPostAdapter. load picks the presenter call from mType and always passes the "COLLECT"
 * kind. For a teacher or a student it asks for user mId; for any other type it asks for the
 * current user's own data. The reply arrives in showTeacher, and its collectList goes to showPage,
 * which replaces or appends according to pageNo.
 */
package com.veldavio.qixing.module.course.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.qixing.module.course.adapter.PersonalPostAdapter;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.KeepFContract;
import com.veldavio.qixing.module.course.presenter.KeepFPresenter;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.movable.bean.PostListBean;

/**
 * 收藏: the posts the page owner collected.
 */
public class KeepFragment extends PersonalListFragment<KeepFPresenter, PostListBean> implements KeepFContract.View {

    public static KeepFragment newInstance(String type, int id) {
        return withArgs(new KeepFragment(), type, id);
    }

    @Override
    public KeepFPresenter createPresenter() {
        return new KeepFPresenter();
    }

    @Override
    protected BaseQuickAdapter<PostListBean, ?> createAdapter() {
        return new PersonalPostAdapter();
    }

    @Override
    protected void load() {
        if (PersonalActivity.TEACHER_TYPE.equals(mType)) {
            mPresenter.getUserTeacherInfo(pageNo, pageSize, mId, "COLLECT");
        } else if (PersonalActivity.STUDENT_TYPE.equals(mType)) {
            mPresenter.sendStudentInfo(pageNo, pageSize, mId, "COLLECT");
        } else {
            mPresenter.sendUserInfo(pageNo, pageSize, "COLLECT");
        }
    }

    @Override
    public void showTeacher(TeacherInfoBean teacherInfo) {
        showPage(teacherInfo.collectList);
    }

    @Override
    public String getTitleChar() {
        return "收藏";
    }
}
