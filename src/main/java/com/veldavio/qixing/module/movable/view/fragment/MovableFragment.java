/*
 * One page of the user's activities in the state given to newInstance. The title and status travel
 * in the arguments Bundle, so they survive the fragment being recreated. fetchData resets pageNo
 * to 1 and loads the first page, and load more raises pageNo before asking. showMovable replaces
 * the rows on page 1 and appends otherwise, then leaves load more on only after a full page.
 */
package com.veldavio.qixing.module.movable.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.movable.adapter.MovableAdapter;
import com.veldavio.qixing.module.movable.bean.MovableBean;
import com.veldavio.qixing.module.movable.contract.MovableFContract;
import com.veldavio.qixing.module.movable.presenter.MovableFPresenter;

import java.util.List;

/**
 * One tab of 我的活动: the user's activities in one state (every state when it is null), a page at
 * a time.
 */
public class MovableFragment extends IBaseFragment<MovableFPresenter> implements MovableFContract.View {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_STATUS = "extra_status";
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MovableAdapter mAdapter;
    /**
     * This is the page of the latest request. showMovable relies on it to tell a refresh from an
     * append.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    /**
     * status may be null. The Bundle keeps the null, and every request passes it on unchanged.
     */
    public static MovableFragment newInstance(String title, String status) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_STATUS, status);
        MovableFragment fragment = new MovableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitleChar() {
        // Needs the arguments set by newInstance.
        return getArguments().getString(EXTRA_TITLE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_movable;
    }

    @Override
    public MovableFPresenter createPresenter() {
        return new MovableFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Each tab has its own adapter and page counter, so the tabs' lists and paging stay
        // separate.
        mAdapter = new MovableAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Refresh goes through fetchData, so pageNo returns to 1 before the request.
        mRefreshLayout.setOnRefreshListener(layout -> fetchData());
        mRefreshLayout.setOnLoadMoreListener(layout ->
                mPresenter.sendMyMovable(++pageNo, pageSize, getArguments().getString(EXTRA_STATUS)));
    }

    @Override
    public void fetchData() {
        pageNo = 1;
        mPresenter.sendMyMovable(pageNo, pageSize, getArguments().getString(EXTRA_STATUS));
    }

    @Override
    public void showMovable(List<MovableBean> list) {
        if (pageNo == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.setList(list);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(list);
        }
        // For example, 20 rows keep load more on, while 5 rows turn it off until a later full
        // page.
        mRefreshLayout.setEnableLoadMore(list.size() >= pageSize);
    }

    @Override
    public void initImmersionBar() {
    }
}
