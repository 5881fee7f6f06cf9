/*
 * Shows an institution's teachers as a paged tab of PersonalActivity. load requests page pageNo
 * for institution mId, and showStructure hands teacherList to showPage. Tapping a row opens that
 * teacher's personal page. Tapping tv_status stores the row in mFollowPosition and sends a follow
 * request, and showFocusSuccess then flips that row's follow state.
 */
package com.veldavio.qixing.module.course.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.contract.TeacherFContract;
import com.veldavio.qixing.module.course.presenter.TeacherFPresenter;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.adapter.SearchAgencyAdapter;
import com.veldavio.qixing.module.home.bean.StructureBean;
import com.veldavio.qixing.module.home.bean.TeacherBean;

/**
 * 老师: an institution's teachers; a row opens the teacher's page, its button follows or unfollows.
 */
public class TeacherFragment extends PersonalListFragment<TeacherFPresenter, TeacherBean> implements TeacherFContract.View {
    /**
     * The row whose follow request is in flight.
     */
    private int mFollowPosition;

    public static TeacherFragment newInstance(int institutionUserId) {
        return withArgs(new TeacherFragment(), PersonalActivity.AGENCY_TYPE, institutionUserId);
    }

    @Override
    public TeacherFPresenter createPresenter() {
        return new TeacherFPresenter();
    }

    @Override
    protected BaseQuickAdapter<TeacherBean, ?> createAdapter() {
        SearchAgencyAdapter adapter = new SearchAgencyAdapter(null, 1, "");
        adapter.setOnItemClickListener((a, view, position) ->
                PersonalActivity.start(activity, PersonalActivity.TEACHER_TYPE, adapter.getItem(position).userId));
        // Only taps on tv_status reach the child listener; taps elsewhere in the row go to the
        // item click.
        adapter.addChildClickViewIds(R.id.tv_status);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Stored before the request, because the success callback carries no position to find
            // the row by.
            mFollowPosition = position;
            mPresenter.sendFollow(adapter.getItem(position).userId);
        });
        return adapter;
    }

    @Override
    protected void load() {
        mPresenter.getUserInstitutionInfo(pageNo, pageSize, mId);
    }

    @Override
    public void showStructure(StructureBean resultBeans) {
        showPage(resultBeans.teacherList);
    }

    /**
     * Follow toggles on the server, so the row's state flips.
     */
    @Override
    public void showFocusSuccess() {
        // Looks the row up by the stored position in the adapter's current data, then rebinds only
        // that row.
        TeacherBean item = mAdapter.getData().get(mFollowPosition);
        item.followStatus = !item.followStatus;
        mAdapter.notifyItemChanged(mFollowPosition, item);
    }

    @Override
    public String getTitleChar() {
        return "老师";
    }
}
