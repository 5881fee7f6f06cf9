/*
 * Lists every activity in pages of 20, with pull to refresh and load more. initData resets pageNo
 * to 1 and asks the presenter for the first page. Each load more raises pageNo before asking.
 * showMovable reads pageNo to decide whether the returned list replaces the rows or is appended.
 * The toolbar's right button opens MyMovableActivity.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.movable.adapter.MovableAdapter;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.contract.MovableContract;
import com.veldavio.qixing.module.movable.presenter.MovablePresenter;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.List;

/**
 * 活动: every activity, a page at a time; "我的活动" opens the user's own activities by state.
 */
public class MovableActivity extends IBaseActivity<MovablePresenter> implements MovableContract.View {
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MovableAdapter mAdapter;
    /**
     * This is the page of the latest request. showMovable reads it, so it must still match the
     * request whose result arrives.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MovableActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_movable;
    }

    @Override
    public MovablePresenter createPresenter() {
        return new MovablePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mAdapter = new MovableAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mToolbar.rightOnclick(v -> startActivity(new Intent(this, MyMovableActivity.class)));
        // Refresh goes through initData, so pageNo is back at 1 before the request is sent.
        mRefreshLayout.setOnRefreshListener(layout -> initData());
        // pageNo is raised before the call, for example from 1 to 2. That way the next page is
        // requested and showMovable appends it instead of replacing the list.
        mRefreshLayout.setOnLoadMoreListener(layout -> presenter.getExerciseMatch(++pageNo, pageSize));
    }

    @Override
    public void initData() {
        pageNo = 1;
        presenter.getExerciseMatch(pageNo, pageSize);
    }

    @Override
    public void showMovable(List<MovableBean> list) {
        if (pageNo == 1) {
            // On page 1 the refresh spinner is closed and the rows are replaced. Later pages close
            // the load-more footer and append.
            mRefreshLayout.finishRefresh();
            mAdapter.setList(list);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(list);
        }
        // A full page of 20 or more keeps load more on. A short page, such as 7 rows, turns it off
        // until a later full page turns it on again.
        mRefreshLayout.setEnableLoadMore(list.size() >= pageSize);
    }

    @Override
    protected void processLogic() {
    }
}
