/*
 * Shows the signed-in user's upcoming courses in a list that has no paging, and opens a course's
 * details when a row is tapped. initView builds the adapter, initListener wires the row clicks,
 * and every onResume asks the presenter to reload. The presenter answers through
 * showComingSoonCourseView, which clears the rows, adds the new ones and falls back to an empty
 * layout when nothing came back.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.mine.adapter.ComingSoonCourseAdapter;
import com.veldavio.qixing.module.mine.bean.ComingSoonCourseBean;
import com.veldavio.qixing.module.mine.contract.ComingSoonCourseContract;
import com.veldavio.qixing.module.mine.presenter.ComingSoonCoursePresenter;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 即将上课
 */
public class ComingSoonCourseActivity extends IBaseActivity<ComingSoonCoursePresenter> implements ComingSoonCourseContract.View {
    @BindView(R.id.activity_coming_soon_title)
    TitleToolBar activityComingSoonTitle;
    @BindView(R.id.rv_coming_soon)
    RecyclerView rvComingSoon;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * Created in initView and used by initListener and showComingSoonCourseView, so initView must
     * run before either of them.
     */
    private ComingSoonCourseAdapter comingSoonCourseAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ComingSoonCourseActivity.class));
    }

    @Override
    public ComingSoonCoursePresenter createPresenter() {
        return new ComingSoonCoursePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        rvComingSoon.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so rows appear only once showComingSoonCourseView adds them.
        comingSoonCourseAdapter = new ComingSoonCourseAdapter(R.layout.recycle_item_mine_course, null);
        rvComingSoon.setAdapter(comingSoonCourseAdapter);
        // Both pull gestures are off, so the list is reloaded only by the request in onResume.
        smRefreshLayout.setEnableLoadMore(false);
        smRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initListener() {
        comingSoonCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because only CourseListBean items are ever added to this adapter,
                // in showComingSoonCourseView.
                ComingSoonCourseBean.CourseListBean courseListBean = (ComingSoonCourseBean.CourseListBean) adapter.getItem(position);
                CourseDetailsActivity.start(ComingSoonCourseActivity.this, courseListBean.courseId, courseListBean.institutionId, -1);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Requesting here rather than in initData reloads the list every time the screen returns
        // to the foreground, for example on coming back from course details.
        super.onResume();
        //请求接口
        presenter.getComingSoonCourse();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showComingSoonCourseView(List<ComingSoonCourseBean.CourseListBean> courseList) {
        // iterate over a copy, since remove() changes the adapter's list
        List<ComingSoonCourseBean.CourseListBean> data = new ArrayList<>(comingSoonCourseAdapter.getData());
        // Old rows are cleared one by one before the new list is added. A reply with three courses
        // therefore shows exactly those three rather than appending them to the previous rows.
        for (ComingSoonCourseBean.CourseListBean d : data) {
            comingSoonCourseAdapter.remove(d);
        }
        comingSoonCourseAdapter.addData(courseList);
        // Checked after adding, so the empty layout shows only when the reply held no courses.
        if (comingSoonCourseAdapter.getData().isEmpty()) {
            //设置空显示的界面
            comingSoonCourseAdapter.setEmptyView(R.layout.empty_view);
            // The image and text are looked up inside the empty layout that was just set, so
            // setEmptyView has to come first.
            ImageView imageView = comingSoonCourseAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageView.setImageResource(R.mipmap.add_empty);
            TextView tvEmpty = comingSoonCourseAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无课程");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coming_soon_course;
    }
}
