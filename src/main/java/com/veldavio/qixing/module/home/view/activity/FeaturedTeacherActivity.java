/*
 * Shows a paged list of teachers that the user can refresh, extend by scrolling, open, or follow.
 * The listeners ask the presenter for a page or a follow, and the presenter answers through
 * showTeachList and showFocusSuccess. pageNo, isRefresh and mFollowPosition are the state that
 * links each request to its reply. A reply is read against whatever values they hold when it
 * arrives.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.adapter.SearchAgencyAdapter;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.module.home.presenter.FeaturedTeacherPresenter;

import java.util.List;

/**
 * 特色老师
 */
public class FeaturedTeacherActivity extends IBaseActivity<FeaturedTeacherPresenter> implements IBaseView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Current page, starting at 1; showTeachList reads it to decide between replacing the list and
     * appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int mFollowPosition;

    private SearchAgencyAdapter mTeacherAdapter;
    /**
     * Set only by pull-to-refresh, so showTeachList knows it must stop the refresh animation. The
     * first load leaves it false.
     */
    private boolean isRefresh;

    public static void start(Context context) {
        Intent starter = new Intent(context, FeaturedTeacherActivity.class);
        context.startActivity(starter);
    }

    @Override
    public FeaturedTeacherPresenter createPresenter() {
        return new FeaturedTeacherPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_featured_teacher;
    }

    @Override
    public void initView() {
        //沉浸版本配置
        immersionBar
                .statusBarColor(R.color.colorWhite) //设置为白色,默认白色
                .statusBarDarkFont(true) //设置状态栏文字为深色
                .fitsSystemWindows(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through initData.
        mTeacherAdapter = new SearchAgencyAdapter(null, 1, "");
        mRecyclerView.setAdapter(mTeacherAdapter);

    }

    @Override
    public void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 before the request makes the reply replace the list instead
                // of appending to it.
                pageNo = 1;
                isRefresh = true;
                presenter.sendTeacher(pageNo, pageSize);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves ahead before the reply, so showTeachList sees a page above 1
                // and appends.
                pageNo += 1;
                presenter.sendTeacher(pageNo, pageSize);
            }
        });

        mTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TeacherBean item = (TeacherBean) adapter.getItem(position);
                // The tapped row's userId opens the personal page in teacher mode.
                PersonalActivity.start(FeaturedTeacherActivity.this, "TEACHER_TYPE", item.userId);
            }
        });

        // Registers the status label so a tap on it is handled by the child listener below rather
        // than as a row tap.
        mTeacherAdapter.addChildClickViewIds(R.id.tv_status);

        mTeacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Kept so that showFocusSuccess finds the tapped row once the follow request returns.
            mFollowPosition = position;
            TeacherBean item = (TeacherBean) adapter.getItem(position);
            presenter.sendFollow(item.userId);
        });

    }

    @Override
    public void initData() {
        // First load: pageNo is 1 and isRefresh is false, so the reply fills the list without
        // touching the refresh header.
        presenter.sendTeacher(pageNo, pageSize);
    }

    /**
     * 显示老师列表
     *
     * @param list 列表
     */
    public void showTeachList(List<TeacherBean> list) {
        // A page-1 reply comes from the first load or a refresh and replaces the data. Any later
        // page is appended and closes the load-more footer.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                mRefresh.finishRefresh();
            }
            mTeacherAdapter.setNewInstance(list);
        } else {
            mRefresh.finishLoadMore();
            mTeacherAdapter.addData(list);
        }
        // With pageSize 20, a full page of 20 keeps load-more on. A page of 13 means there are no
        // more rows, so load-more turns off.
        if (list.size() < pageSize) {
            mRefresh.setEnableLoadMore(false);
        } else {
            mRefresh.setEnableLoadMore(true);
        }
        // Checks the whole adapter, not just this page, so an empty later page never shows the
        // empty view over earlier rows.
        if (mTeacherAdapter.getData().size() <= 0) {
            mTeacherAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView) mTeacherAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.add_empty);
            ((TextView) mTeacherAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无内容");
        }
    }

    @Override
    protected void processLogic() {

    }

    /**
     * 关注成功
     */
    public void showFocusSuccess() {
        // Uses the row saved when the status label was tapped and flips its follow flag locally
        // instead of reloading. Passing the item as payload lets the adapter redraw only that row.
        TeacherBean item = mTeacherAdapter.getData().get(mFollowPosition);
        item.followStatus = !item.followStatus;
        mTeacherAdapter.notifyItemChanged(mFollowPosition, item);
    }
}
