/*
 * Lists a course's reviews in pages of ten under the course details screen. processLogic reads the
 * CourseDetailsBean from the arguments and sets up an empty adapter. fetchData asks for the
 * current page, each load-more raises pageNo and asks again, and every page comes back through
 * showComments. There is no refresh gesture, so pageNo only grows and is never reset to 1.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.adapter.CourseAssessAdapter;
import com.veldavio.qixing.module.course.bean.CourseCommentsBean;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.contract.CourseAssessFContract;
import com.veldavio.qixing.module.course.presenter.CourseAssessFPresenter;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;

import java.util.List;

/**
 * 学生评价: the course's reviews, a page at a time (load more at the bottom).
 */
public class CourseAssessFragment extends IBaseFragment<CourseAssessFPresenter> implements CourseAssessFContract.View {
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_assess)
    RecyclerView mRvAssess;

    private CourseAssessAdapter mAdapter;
    private CourseDetailsBean mBean;
    private int pageNo = 1;
    private final int pageSize = 10;

    /**
     * The bean travels as a Serializable argument, so it is restored with the arguments if the
     * system recreates the fragment.
     */
    public static CourseAssessFragment newInstance(CourseDetailsBean courseDetailsBean) {
        Bundle args = new Bundle();
        CourseAssessFragment fragment = new CourseAssessFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, courseDetailsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseAssessFPresenter createPresenter() {
        return new CourseAssessFPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_assess;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // newInstance.
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        mRvAssess.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CourseAssessAdapter(null);
        mRvAssess.setAdapter(mAdapter);
    }

    /**
     * The cast assumes the host is CourseDetailsActivity; any other host throws ClassCastException
     * here.
     */
    @Override
    protected void setListener() {
        // The list scrolls itself only while the tabs are pinned under the toolbar.
        ((CourseDetailsActivity) getActivity()).isScroll.observe(this, scroll -> mRvAssess.setNestedScrollingEnabled(scroll));
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so the first load-more asks for page 2.
            pageNo += 1;
            mPresenter.sendComment(mBean.courseId, pageNo, pageSize);
        });
    }

    @Override
    public void fetchData() {
        mPresenter.sendComment(mBean.courseId, pageNo, pageSize);
    }

    @Override
    public void showComments(List<CourseCommentsBean> courseCommentsList) {
        // Page 1 replaces the adapter's data, and only later pages have a load-more spinner to
        // finish. With pageSize 10, a page of 10 keeps load-more on, and a page of 7 turns it off.
        if (pageNo == 1) {
            mAdapter.setNewInstance(courseCommentsList);
        } else {
            mRefresh.finishLoadMore();
            mAdapter.addData(courseCommentsList);
        }
        // A short page is the last one.
        mRefresh.setEnableLoadMore(courseCommentsList.size() >= pageSize);
    }

    @Override
    public String getTitleChar() {
        return "学生评价";
    }

    @Override
    public void initImmersionBar() {
    }
}
