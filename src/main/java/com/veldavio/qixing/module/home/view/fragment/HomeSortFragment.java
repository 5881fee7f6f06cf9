/*
 * Shows one course category as a sectioned list of courses and opens the matching screen on a tap.
 * The category id and title come in through the arguments. The id is read in processLogic and used
 * to ask the presenter for the category's courses in onResume, and again whenever the adapter
 * reports that a countdown has ended. showSortList flattens the result into header and course rows
 * for the adapter. Tapping a header opens TeachingActivity for that section; tapping a course
 * opens its details if it is on sale and shows a toast otherwise.
 */
package com.veldavio.qixing.module.home.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.home.adapter.HomeOtherAdapter;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.HomeSortBean;
import com.veldavio.qixing.module.home.bean.OtherBean;
import com.veldavio.qixing.module.home.presenter.HomeSortPresenter;
import com.veldavio.qixing.module.home.view.activity.TeachingActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSortFragment extends IBaseFragment<HomeSortPresenter> {
    /**
     * Argument keys, read back by getTitleChar and processLogic.
     */
    private static final String ARGS_COURSE_CATEGORY_ID = "args_course_category_id";
    private static final String ARGS_TITLE = "args_title";

    @BindView(R.id.rv_sort)
    RecyclerView mRvSort;

    private HomeOtherAdapter mOtherAdapter;
    private String mCourseCategoryId;


    /**
     * Callers pass the category id and the tab title; both go into the argument Bundle, so they
     * survive the fragment being recreated.
     */
    public static HomeSortFragment newInstance(String courseCategoryId, String title) {

        Bundle args = new Bundle();
        HomeSortFragment fragment = new HomeSortFragment();
        args.putString(ARGS_COURSE_CATEGORY_ID, courseCategoryId);
        args.putString(ARGS_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitleChar() {
        // Returns the title passed to newInstance; the arguments are non-null when the fragment
        // was created through newInstance.
        return getArguments().getString(ARGS_TITLE);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public HomeSortPresenter createPresenter() {
        return new HomeSortPresenter();
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mCourseCategoryId = getArguments().getString(ARGS_COURSE_CATEGORY_ID);
        mRvSort.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; showSortList fills it.
        mOtherAdapter = new HomeOtherAdapter(null);
        mRvSort.setAdapter(mOtherAdapter);

    }

    /**
     * Adds sections in a fixed order: live, zero-based, primary, advanced, proficient. A null or
     * empty list adds neither a header nor rows. For example, two live courses and one primary
     * course give five rows: live header, two live courses, primary header, primary course. Each
     * header's text is what the click handler matches on.
     */
    public void showSortList(HomeSortBean bean) {
        List<OtherBean> data = new ArrayList<>();
        if (bean.liveCourseList != null && bean.liveCourseList.size() > 0) {
            data.add(new OtherBean(true, "直播报名课程", R.mipmap.icon_live_registration, null));
            for (HomeIndexBean.CourseListBean courseListBean : bean.liveCourseList) {
                // Live course rows carry the section text too; course rows in the other sections
                // carry an empty string.
                data.add(new OtherBean(false, "直播报名课程", -1, courseListBean));
            }
        }
        if (bean.zeroBasedCourseList != null && bean.zeroBasedCourseList.size() > 0) {
            data.add(new OtherBean(true, "零基础教学", R.mipmap.icon_zero, null));
            for (HomeIndexBean.CourseListBean courseListBean : bean.zeroBasedCourseList) {
                data.add(new OtherBean(false, "", -1, courseListBean));
            }
        }
        if (bean.primaryCourseList != null && bean.primaryCourseList.size() > 0) {
            data.add(new OtherBean(true, "初级教学", R.mipmap.icon_primary, null));
            for (HomeIndexBean.CourseListBean courseListBean : bean.primaryCourseList) {
                data.add(new OtherBean(false, "", -1, courseListBean));
            }
        }
        if (bean.advancedCourseList != null && bean.advancedCourseList.size() > 0) {
            data.add(new OtherBean(true, "技能进阶", R.mipmap.icon_advanced, null));
            for (HomeIndexBean.CourseListBean courseListBean : bean.advancedCourseList) {
                data.add(new OtherBean(false, "", -1, courseListBean));
            }
        }
        if (bean.proficientCourseList != null && bean.proficientCourseList.size() > 0) {
            data.add(new OtherBean(true, "技能精通", R.mipmap.icon_proficient, null));
            for (HomeIndexBean.CourseListBean courseListBean : bean.proficientCourseList) {
                data.add(new OtherBean(false, "", -1, courseListBean));
            }
        }

        // Replaces all rows with the newly built list rather than appending to them.
        mOtherAdapter.setNewInstance(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, using the id read in processLogic.
        mPresenter.homeFCourseCategoryList(mCourseCategoryId);
    }

    @Override
    protected void setListener() {
        // Uses mOtherAdapter, so processLogic must have run first.
        mOtherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                OtherBean otherBean = (OtherBean) adapter.getItem(position);
                if (otherBean.isHeader) {
                    int event = -1;
                    // Maps the header text to a section number. Text matching none of the five
                    // cases leaves -1, and the second switch then does nothing.
                    switch (otherBean.head) {
                        case "零基础教学":
                            event = 1;
                            break;
                        case "初级教学":
                            event = 2;
                            break;
                        case "技能进阶":
                            event = 3;
                            break;
                        case "技能精通":
                            event = 4;
                            break;
                        case "直播报名课程":
                            event = 0;
                            break;
                    }
                    switch (event) {
                        case 0:
                            // Each section passes its display title, a section key string and this
                            // page's category id.
                            TeachingActivity.start(activity, "直播报名课程", "LIVE", mCourseCategoryId);
                            break;
                        case 1:
                            TeachingActivity.start(activity, "零基础教学", "ZERO_BASED", mCourseCategoryId);
                            break;
                        case 2:
                            TeachingActivity.start(activity, "初级教学", "PRIMARY", mCourseCategoryId);
                            break;
                        case 3:
                            TeachingActivity.start(activity, "技能进阶", "ADVANCED", mCourseCategoryId);
                            break;
                        case 4:
                            TeachingActivity.start(activity, "技能精通", "PROFICIENT", mCourseCategoryId);
                            break;
                    }

                } else {
                    // Only courses whose saleStatus is true open the details screen; the rest just
                    // show a toast.
                    if (otherBean.bean.saleStatus) {
                        CourseDetailsActivity.start(getContext(), otherBean.bean.courseId, -1, -1);
                    } else {
                        showToast("此课程已下架");
                    }
                }
            }
        });
        mOtherAdapter.setListener(new HomeOtherAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                // When a countdown in the list ends, the category's courses are requested again.
                mPresenter.homeFCourseCategoryList(mCourseCategoryId);
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_sort;
    }
}
