/*
 * Lists courses for one course status and category passed to start, with pull-to-refresh,
 * load-more and four sort tabs from BrushView. Every trigger adjusts pageNo and the sort flags,
 * then calls sendList. sendList builds the request map from those flags and the launch extras and
 * hands it to the presenter. The presenter replies through showList, which replaces or appends
 * rows depending on pageNo. Tapping a row opens course details only when the course is on sale.
 */
package com.veldavio.qixing.module.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.contract.TeachingContract;
import com.veldavio.qixing.module.home.presenter.TeachingPresenter;
import com.veldavio.qixing.widget.BrushView;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统课
 */
public class TeachingActivity extends IBaseActivity<TeachingPresenter> implements TeachingContract.View {

    /**
     * Intent extra keys written by start and read back by initView and sendList.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_COURSE_STATUS = "extra_course_status";
    private static final String EXTRA_COURSE_CATEGORY_ID = "extra_course_category_id";
    public static final String KEY_HOT_COURSE = "HOT_COURSE";
    public static final String KEY_HOT_LIVE = "HOT_LIVE";
    public static final String KEY_FREE = "FREE";
    public static final String KEY_PRIMARY = "PRIMARY";
    public static final String KEY_ADVANCED = "ADVANCED";
    public static final String KEY_PROFICIENT = "PROFICIENT";
    public static final String KEY_DAY = "DAY";
    public static final String KEY_LECTURE = "LECTURE";
    public static final String KEY_LIVE = "LIVE";
    public static final String KEY_ZERO_BASED = "ZERO_BASED";

    @BindView(R.id.brush)
    BrushView mBrush;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    TitleToolBar mToolBar;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private int pageNo = 1;
    private int pageSize = 20;

    private FreeAdapter mAdapter;

    /**
     * Fixed sort values sent to the server; the flags below decide which one, if any, goes into a
     * request.
     */
    private String courseSort = "NEW";
    private String coursePriceSortDesc = "PRICE_DESC";
    private String coursePriceSortAsc = "PRICE_ASC";
    private String courseSaleSortDesc = "SALE_DESC";
    private String courseSaleSortAsc = "SALE_ASC";
    /**
     * Sort direction flags: true picks the ASC value in sendList and false picks the DESC value.
     * Both start true.
     */
    private boolean mIsSales = true;
    private boolean mIsPrice = true;

    /**
     * Sort mode. Each tab handler sets exactly one of isAll, isNew, isSalesMap and isPriceMap to
     * true, so a request carries at most one sort key.
     */
    private boolean isAll = true;
    private boolean isNew = false;
    private boolean isSalesMap = false;
    private boolean isPriceMap = false;

    /**
     * 是否是刷新
     */
    private boolean isRefresh = false;


    /**
     * 入口
     *
     * @param context          上下问
     * @param title            标题
     * @param courseStatus     课程状态
     * @param courseCategoryId 课程分类id
     */
    public static void start(Context context, String title, String courseStatus, String courseCategoryId) {
        // All three values travel as extras; nothing else configures the screen.
        Intent starter = new Intent(context, TeachingActivity.class);
        starter.putExtra(EXTRA_TITLE, title);
        starter.putExtra(EXTRA_COURSE_STATUS, courseStatus);
        starter.putExtra(EXTRA_COURSE_CATEGORY_ID, courseCategoryId);
        context.startActivity(starter);
    }

    @Override
    public TeachingPresenter createPresenter() {
        return new TeachingPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teaching;
    }

    @Override
    public void initView() {
        //沉浸版本配置
        immersionBar
                .statusBarColor(R.color.colorWhite) //设置为白色,默认白色
                .statusBarDarkFont(true) //设置状态栏文字为深色
                .fitsSystemWindows(true)
                .init();
        // The title comes from the extra set in start.
        mToolBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FreeAdapter(null, "");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 plus isRefresh tells showList to replace the rows and close the refresh
                // header.
                pageNo = 1;
                isRefresh = true;
                sendList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so showList sees a page above 1 and appends.
                pageNo += 1;
                sendList();
            }
        });
        // Each tab resets pageNo to 1, so the reply replaces the list in the new order.
        mBrush.setListener(new BrushView.onBrushListener() {
            @Override
            public void onOneClick() {
                isAll = true;
                isSalesMap = false;
                isPriceMap = false;
                isNew = false;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onTwoClick() {
                isAll = false;
                isSalesMap = false;
                isPriceMap = false;
                isNew = true;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onThreeClick(boolean ownAsc, boolean otherAsc) {
                LogUtils.d(ownAsc + "------------" + otherAsc);
                isAll = false;
                isSalesMap = true;
                isPriceMap = false;
                isNew = false;
                // For the sales tab ownAsc is the sales direction, and true ends up as SALE_ASC.
                // otherAsc is kept in mIsPrice but is not sent while isPriceMap is false.
                mIsSales = ownAsc;
                mIsPrice = otherAsc;
                pageNo = 1;
                sendList();
            }

            @Override
            public void onFourClick(boolean ownAsc, boolean otherAsc) {
                LogUtils.d(otherAsc + "------------" + ownAsc);
                isAll = false;
                isSalesMap = false;
                isPriceMap = true;
                isNew = false;
                // The argument roles are swapped compared with onThreeClick: here ownAsc picks the
                // price order, and true sends PRICE_ASC.
                mIsSales = otherAsc;
                mIsPrice = ownAsc;
                pageNo = 1;
                sendList();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeIndexBean.CourseListBean item = (HomeIndexBean.CourseListBean) adapter.getItem(position);
                // Courses that are not on sale only show a toast.
                if (item.saleStatus) {
                    CourseDetailsActivity.start(TeachingActivity.this, item.courseId, -1, -1);
                } else {
                    showToast("此课程已下架");
                }
            }
        });
        // When a countdown shown by the adapter ends, page 1 is reloaded with the current sort.
        mAdapter.setListener(new FreeAdapter.TimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOverListener() {
                pageNo = 1;
                sendList();
            }
        });

    }

    /**
     * 发送列表数据发送列表数据
     */
    private void sendList() {
        // Example: after the price tab is tapped with ownAsc false, pageNo is 1 and the map holds
        // coursePriceSort=PRICE_DESC, courseStatus, courseCategoryId, pageNo=1 and pageSize=20.
        // With isAll true, no sort key is added at all.
        Map<String, Object> map = new HashMap<>();
        if (!isAll) {
            if (isNew) {
                map.put("courseSort", courseSort);
            }
            if (isSalesMap) {
                map.put("courseSaleSort", mIsSales ? courseSaleSortAsc : courseSaleSortDesc);
            }
            if (isPriceMap) {
                map.put("coursePriceSort", mIsPrice ? coursePriceSortAsc : coursePriceSortDesc);
            }
        }
        // Status and category are read from the launch intent on every call, so they stay fixed
        // for the life of the screen.
        map.put("courseStatus", getIntent().getStringExtra(EXTRA_COURSE_STATUS));
        map.put("courseCategoryId", getIntent().getStringExtra(EXTRA_COURSE_CATEGORY_ID));
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        presenter.sendCourseList(map);
    }

    @Override
    public void initData() {
        // The first load runs with isAll true, so no sort key is sent.
        sendList();
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public void showList(List<HomeIndexBean.CourseListBean> list) {
        // Tab changes also land in this branch but leave the refresh header alone, since they do
        // not set isRefresh.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(list);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(list);
        }
        // With pageSize 20, a reply of 20 rows keeps load-more on. A reply of 7 rows marks the
        // last page and turns load-more off.
        if (list.size() < pageSize) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The empty view appears only when the adapter holds no rows at all, for example when the
        // first page comes back empty.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.content_empty);
            ((TextView) mAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }
    }
}
