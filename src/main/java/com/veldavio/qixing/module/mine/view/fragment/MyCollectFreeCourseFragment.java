/*
 * Shows the user's collected free courses as a paged list with pull-to-refresh and load-more.
 * processLogic builds the adapter and setListener wires the refresh, load-more and item-click
 * listeners to it. Every request goes through mPresenter.userCollectFreeCourse with pageNo and
 * pageSize. Pages are shown by showFreeCourseList, which reads pageNo and isRefresh to decide
 * whether to replace or append and which animation to close. The listeners and showFreeCourseList
 * share pageNo, so the page being shown is taken to be the one most recently requested.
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
import com.veldavio.qixing.module.mine.contract.MyCollectFreeCourseFContract;
import com.veldavio.qixing.module.mine.presenter.MyCollectFreeCourseFPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFreeCourseFragment extends IBaseFragment<MyCollectFreeCourseFPresenter> implements MyCollectFreeCourseFContract.View {
    @BindView(R.id.rv_order_all_list)
    RecyclerView rvOrderAllList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    private MyCollectCourseAdapter myCollectCourseAdapter;
    /**
     * One-based page number of the latest request: a refresh resets it to 1, and load more adds
     * one before asking.
     */
    int pageNo = 1;
    /**
     * Sent with each request, and also the page length that keeps load more enabled.
     */
    int pageSize = 20;
    /**
     * Starts empty and is the list the adapter is built with, so nothing shows until the first
     * page arrives.
     */
    private List<CollectCourseBean> mCollectCourseBeans=new ArrayList<>();
    /**
     * Set only by pull-to-refresh and cleared when page 1 arrives, so finishRefresh runs for a
     * refresh but not for the first load from fetchData.
     */
    private boolean isRefresh;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static MyCollectFreeCourseFragment newInstance() {
        MyCollectFreeCourseFragment fragment = new MyCollectFreeCourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        // The paid and overdue fragments use the same layout and bind the same two view ids.
        return R.layout.fragment_order_all;
    }

    @Override
    public String getTitleChar() {
        return "免费课程";
    }

    @Override
    public MyCollectFreeCourseFPresenter createPresenter() {
        return new MyCollectFreeCourseFPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // This must run before setListener, which attaches the click listener to
        // myCollectCourseAdapter and would hit a null adapter otherwise.
        rvOrderAllList.setLayoutManager(new LinearLayoutManager(getContext()));
        myCollectCourseAdapter = new MyCollectCourseAdapter(R.layout.recycle_item_my_collect_course, mCollectCourseBeans);
        rvOrderAllList.setAdapter(myCollectCourseAdapter);
    }

    @Override
    protected void setListener() {
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showFreeCourseList replace the list instead of
                // appending to it.
                pageNo = 1;
                isRefresh= true;
                mPresenter.userCollectFreeCourse(pageNo,pageSize);
            }
        });

        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the reply is treated as a later page,
                // appended and closed with finishLoadMore.
                pageNo++;
                mPresenter.userCollectFreeCourse(pageNo,pageSize);
            }
        });

        myCollectCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CollectCourseBean courseBean =  (CollectCourseBean) adapter.getItem(position);
                // A saleStatus of 0 shows a toast saying the course is off sale; any other value
                // opens CourseDetailsActivity with the course id and two -1 arguments.
                if (courseBean.getSaleStatus()!=0) {
                    CourseDetailsActivity.start(activity,courseBean.getCourseId(), -1, -1);
                }else {
                    showToast("此课程已下架");
                }
            }
        });
    }

    @Override
    public void fetchData() {
        mPresenter.userCollectFreeCourse(pageNo,pageSize);
    }

    @Override
    public void showFreeCourseList(List<CollectCourseBean> collectCourseBeanList) {
        // Page 1 replaces the adapter's data and later pages are appended. For example, a refresh
        // followed by two load-mores asks for pages 1, 2 and 3: the first reply replaces the list
        // and the next two extend it.
        if (pageNo==1){
            // Only a pull-to-refresh has an animation to close, and the first load leaves
            // isRefresh false.
            if (isRefresh){
                isRefresh=false;
                smRefreshLayout.finishRefresh();
            }
            myCollectCourseAdapter.setNewInstance(collectCourseBeanList);
        }else {
            myCollectCourseAdapter.addData(collectCourseBeanList);
            smRefreshLayout.finishLoadMore();
        }

        // This counts the latest page, not all items shown. For example, a page of 20 items keeps
        // load more on, and 12, or none, turn it off.
        if (collectCourseBeanList != null && collectCourseBeanList.size()>= pageSize){
            smRefreshLayout.setEnableLoadMore(true);
        }else {
            smRefreshLayout.setEnableLoadMore(false);
        }

        // This runs after the data is replaced or appended, so the placeholder appears only when
        // the whole list is empty. An empty page 1 shows it, but an empty later page does not.
        if (myCollectCourseAdapter.getData().isEmpty()){
            myCollectCourseAdapter.setEmptyView(R.layout.empty_view);
            ImageView ivEmpty= myCollectCourseAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.add_empty);
            TextView tvEmpty= myCollectCourseAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无收藏课程");
        }
    }

}
