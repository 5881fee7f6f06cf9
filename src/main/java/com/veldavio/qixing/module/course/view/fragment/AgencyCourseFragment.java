/*
 * Shows an institution's courses as a tab of PersonalActivity, using PersonalListFragment's
 * paging. load asks the presenter for page pageNo of institution mId, and the presenter answers
 * through showStructure. showStructure passes the course list to showPage, where page 1 replaces
 * the rows and later pages append. Rows use the shared course adapter.
 */
package com.veldavio.qixing.module.course.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.qixing.module.course.contract.AgencyCourseFContract;
import com.veldavio.qixing.module.course.presenter.AgencyCourseFPresenter;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.StructureBean;

/**
 * 课程: an institution's courses.
 */
public class AgencyCourseFragment extends PersonalListFragment<AgencyCourseFPresenter, HomeIndexBean.CourseListBean> implements AgencyCourseFContract.View {

    /**
     * The type is always AGENCY_TYPE; only the institution's user id varies.
     */
    public static AgencyCourseFragment newInstance(int institutionUserId) {
        return withArgs(new AgencyCourseFragment(), PersonalActivity.AGENCY_TYPE, institutionUserId);
    }

    @Override
    public AgencyCourseFPresenter createPresenter() {
        return new AgencyCourseFPresenter();
    }

    @Override
    protected BaseQuickAdapter<HomeIndexBean.CourseListBean, ?> createAdapter() {
        return courseAdapter();
    }

    @Override
    protected void load() {
        mPresenter.getUserInstitutionInfo(pageNo, pageSize, mId);
    }

    @Override
    public void showStructure(StructureBean jigouInfo) {
        showPage(jigouInfo.courseList);
    }

    @Override
    public String getTitleChar() {
        return "课程";
    }
}
