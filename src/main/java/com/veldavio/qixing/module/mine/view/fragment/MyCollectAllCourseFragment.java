/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more.
 * processLogic sets up the list and its adapter. setListener uses that adapter, so it must run
 * after processLogic; it wires refresh, load-more and item clicks. Every request goes through
 * mPresenter.userCollectAllCourse with the current pageNo, and the result comes back through
 * showAllCourseList, which replaces or appends rows based on pageNo and the isRefresh flag.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.os.Bundle;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.mine.adapter.MyCollectCourseAdapter;
import com.veldavio.qixing.module.mine.bean.CollectCourseBean;
import com.veldavio.qixing.module.mine.contract.MyCollectAllCourseFContract;
import com.veldavio.qixing.module.mine.presenter.MyCollectAllCourseFPresenter;

import java.util.List;

/**
 * 我收藏的课程全部
 */
public class MyCollectAllCourseFragment extends IBaseFragment<MyCollectAllCourseFPresenter>
        implements MyCollectAllCourseFContract.View {
    @BindView(R.id.rv_order_all_list)
    RecyclerView rvOrderAllList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    /**
     * The page last requested, starting at 1. Refresh resets it to 1, and load-more increments it
     * before sending the request.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * True only from a pull-to-refresh until its first-page response, so finishRefresh is called
     * only while a refresh is running; the initial fetchData load leaves it false.
     */
    private boolean isRefresh;
    private MyCollectCourseAdapter myCollectCourseAdapter;

    public static MyCollectAllCourseFragment newInstance() {
        MyCollectAllCourseFragment allCourseFragment = new MyCollectAllCourseFragment();
        Bundle bundle = new Bundle();
        allCourseFragment.setArguments(bundle);
        return allCourseFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_all;
    }

    @Override
    public String getTitleChar() {
        return "全部";
    }

    @Override
    protected void processLogic(Bundle state) {
        rvOrderAllList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; showAllCourseList fills it.
        myCollectCourseAdapter = new MyCollectCourseAdapter(R.layout.recycle_item_my_collect_course, null);
        rvOrderAllList.setAdapter(myCollectCourseAdapter);
    }

    @Override
    protected void setListener() {
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                mPresenter.userCollectAllCourse(pageNo, pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo += 1;
                mPresenter.userCollectAllCourse(pageNo, pageSize);
            }
        });
        myCollectCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CollectCourseBean item = (CollectCourseBean) adapter.getItem(position);
                // A saleStatus of 0 shows a toast instead of opening the course detail page; any
                // other value opens it with the item's course id.
                if (item.getSaleStatus() != 0) {
                    CourseDetailsActivity.start(activity, item.getCourseId(), -1, -1);
                } else {
                    showToast("此课程已下架");
                }
            }
        });

    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public MyCollectAllCourseFPresenter createPresenter() {
        return new MyCollectAllCourseFPresenter();
    }

    @Override
    public void fetchData() {
        // Uses the current pageNo, which is 1 unless load-more has already advanced it.
        mPresenter.userCollectAllCourse(pageNo, pageSize);

    }

    @Override
    public void showAllCourseList(List<CollectCourseBean> collectCourseBeans) {
        // Page 1, whether it comes from fetchData or from a refresh, replaces the whole list.
        // Later pages are appended and end the load-more animation.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            myCollectCourseAdapter.setNewInstance(collectCourseBeans);
        } else {
            myCollectCourseAdapter.addData(collectCourseBeans);
            smRefreshLayout.finishLoadMore();
        }
        // The count is the page just returned. With pageSize 20, a page of 19 items, or none,
        // turns load more off.
        if (collectCourseBeans != null && collectCourseBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // This runs after the merge, so the empty view appears only when the adapter holds no rows
        // at all, for example when page 1 returns an empty list.
        if (myCollectCourseAdapter.getData().isEmpty()) {
            myCollectCourseAdapter.setEmptyView(R.layout.empty_view);
            // 在这里可以定制自己的空布局显示信息
            ImageView imageViewEmpty = myCollectCourseAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageViewEmpty.setImageResource(R.mipmap.add_empty);

            TextView tvEmpty = myCollectCourseAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty .setText("暂无收藏课程");
        }
    }

}
