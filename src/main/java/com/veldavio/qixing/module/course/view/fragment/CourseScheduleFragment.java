/*
 * Shows the course schedule as a RecyclerView of expandable nodes. processLogic builds the node
 * list locally in getEntity and hands it to a CourseScheduleAdapter, while fetchData does nothing.
 * setListener ties the list's nested scrolling to the isScroll LiveData of the hosting
 * CourseDetailsActivity, so the list takes part in the outer scrolling only when the activity
 * allows it.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.adapter.CourseScheduleAdapter;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.contract.CourseScheduleFContract;
import com.veldavio.qixing.module.course.node.CourseScheduleNode;
import com.veldavio.qixing.module.course.node.CourseScheduleRootNode;
import com.veldavio.qixing.module.course.presenter.CourseScheduleFPresenter;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.widget.BrushView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表
 */
public class CourseScheduleFragment extends IBaseFragment<CourseScheduleFPresenter> implements CourseScheduleFContract.View {

    @BindView(R.id.rv_course_schedule)
    RecyclerView rvCourseSchedule;
    @BindView(R.id.brush)
    BrushView brush;


    public static CourseScheduleFragment newInstance(CourseDetailsBean courseDetailsBean) {
        Bundle args = new Bundle();
        CourseScheduleFragment fragment = new CourseScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvCourseSchedule.setLayoutManager(new LinearLayoutManager(activity));

        CourseScheduleAdapter adapter = new CourseScheduleAdapter();
        rvCourseSchedule.setAdapter(adapter);
        adapter.setList((getEntity()));
    }

    @Override
    protected void setListener() {
        CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) getActivity();
        // The cast assumes a CourseDetailsActivity host. With the fragment as lifecycle owner,
        // updates stop once it is destroyed, and the latest value is delivered when it becomes
        // active.
        courseDetailsActivity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When the activity posts true, the RecyclerView takes part in nested scrolling
                // with its parent; false makes it scroll on its own.
                rvCourseSchedule.setNestedScrollingEnabled(aBoolean);
            }
        });
    }

    /**
     * Builds 8 root nodes, each owning its own list of 5 children with empty text, 40 children in
     * all; every call returns a new list.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> list = new ArrayList<>();


        for (int i = 0; i < 8; i++) {
            CourseScheduleNode node0 = new CourseScheduleNode("");
            CourseScheduleNode node1 = new CourseScheduleNode("");
            CourseScheduleNode node2 = new CourseScheduleNode("");
            CourseScheduleNode node3 = new CourseScheduleNode("");
            CourseScheduleNode node4 = new CourseScheduleNode("");


            List<BaseNode> baseNodeList = new ArrayList<>();
            baseNodeList.add(node0);
            baseNodeList.add(node1);
            baseNodeList.add(node2);
            baseNodeList.add(node3);
            baseNodeList.add(node4);


            CourseScheduleRootNode node = new CourseScheduleRootNode(baseNodeList, "");

            // Only the first root starts expanded; the other seven start collapsed.
            if (i == 0) {
                node.setExpanded(true);
            } else {
                node.setExpanded(false);

            }

            list.add(node);

        }

        return list;
    }


    @Override
    public void fetchData() {


    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_schedule;
    }

    @Override
    public CourseScheduleFPresenter createPresenter() {
        return new CourseScheduleFPresenter();
    }

    @Override
    public String getTitleChar() {
        return "课程表";
    }

    @Override
    public void initImmersionBar() {  }
}
