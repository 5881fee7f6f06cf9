/*
 * Shows the followed users and their latest posts in one RecyclerView, using a vlayout
 * DelegateAdapter whose sub-adapters stack a header, a horizontal followed-users row, a title and
 * a waterfall of posts. onResume and pull-to-refresh request page 1 from the presenter, and
 * load-more requests the next page. When the result arrives, showFollow rebuilds all sub-adapters
 * for page 1 or appends posts for later pages. Tapping a followed user sends a follow request, and
 * the tapped row is remembered so that showSuccessFocus can update it.
 */
package com.veldavio.qixing.module.find.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.find.adapter.FindAttentionAdapter;
import com.veldavio.qixing.module.find.adapter.FindAttentionTopAdapter;
import com.veldavio.qixing.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.module.find.adapter.FindFallTitleAdapter;
import com.veldavio.qixing.module.find.bean.FindFollowBean;
import com.veldavio.qixing.module.find.contract.FindAttentionFContract;
import com.veldavio.qixing.module.find.presenter.FindAttentionFPresenter;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.movable.bean.PostListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class FindAttentionFragment extends IBaseFragment<FindAttentionFPresenter> implements FindAttentionFContract.View {
    //关注adapter
    private static final int ADAPTER_H_DATA_VIEW_ITEM_TYPE = 3;
    //瀑布流adapter
    private static final int ADAPTER_FALL_DATA_ITEM_VIEW_TYPE = 2;
    //标题Adapter
    private static final int ADAPTER_FALL_TITLE_ITEM_VIEW_TYPE = 4;
    //顶部Adapter
    private static final int ADAPTER_TOP_VIEW_ITEM_TYPE = 5;
    @BindView(R.id.recyclerView)
    RecyclerView mRvAttention;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private DelegateAdapter mAdapter;
    private FindAttentionAdapter mAttentionAdapter;
    private FindFallAdapter mFallAdapter;
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * One-based page counter; showFollow reads it to tell a first page (rebuild) from later ones
     * (append).
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Passed unchanged with every request.
     */
    private String postStatus = "NEW";
    /**
     * Row of the last tapped followed user, read back by showSuccessFocus; a second tap before the
     * reply overwrites it.
     */
    private int mPosition;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Set only by pull-to-refresh, so finishRefresh is called only for that load and not for
     * onResume loads.
     */
    private boolean isRefresh;

    public static FindAttentionFragment newInstance() {
        FindAttentionFragment fragment = new FindAttentionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FindAttentionFPresenter createPresenter() {
        return new FindAttentionFPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mViewPool = new RecyclerView.RecycledViewPool();
        // Caps the shared pool at 20 spare views for view type 0.
        mViewPool.setMaxRecycledViews(0, 20);
        //设置recycleView的缓冲池
        mRvAttention.setRecycledViewPool(mViewPool);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        mRvAttention.setLayoutManager(virtualLayoutManager);
        // The true flag makes sub-adapters that report the same item type share view types instead
        // of each getting distinct ones.
        mAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRvAttention.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {

    }

    private void addAdapter(FindFollowBean result) {
        if (adapters == null) {
            adapters = new ArrayList<>();
        } else {
            // Old sub-adapters are removed from the DelegateAdapter before the list is cleared, so
            // no stale section stays on screen.
            mAdapter.removeAdapters(adapters);
            adapters.clear();
        }
        // The order of these calls is the on-screen order of the sections.
        addTopAdapter();
        addTopHDataAdapter(result.followList);
        addFallTitleAdapter();
        addFallsAdapter();
        mAdapter.addAdapters(adapters);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 添加瀑布流的标题adapter
     */
    private void addFallTitleAdapter() {
        adapters.add(new FindFallTitleAdapter(ADAPTER_FALL_TITLE_ITEM_VIEW_TYPE, R.mipmap.new_moving, "最新动态"));
    }

    /**
     * 添加顶部的横向滚动adapter
     */
    private void addTopHDataAdapter(List<FindFollowBean.FollowListBean> followBeans) {
        // A new adapter is created on each rebuild, so this field always points at the currently
        // shown row.
        mAttentionAdapter = new FindAttentionAdapter(activity, followBeans, ADAPTER_H_DATA_VIEW_ITEM_TYPE);
        adapters.add(mAttentionAdapter);
        mAttentionAdapter.setListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mPosition = position;
                FindFollowBean.FollowListBean bean = (FindFollowBean.FollowListBean) adapter.getItem(position);
                // Only the request is sent here; the row changes in showSuccessFocus once the
                // presenter reports success.
                mPresenter.sendFocus(bean.userId);
            }
        });
    }

    /**
     * 添加上方的顶部adapter
     */
    private void addTopAdapter() {
        adapters.add(new FindAttentionTopAdapter(ADAPTER_TOP_VIEW_ITEM_TYPE));
    }

    /**
     * 添加发现动态瀑布流的adapter
     */
    private void addFallsAdapter() {
        // Starts with no posts; showFollow fills it right after addAdapter.
        mFallAdapter = new FindFallAdapter(activity, null, ADAPTER_FALL_DATA_ITEM_VIEW_TYPE);
        adapters.add(mFallAdapter);
        mFallAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onLike(int position) {

            }

            @Override
            public void onClick(int position) {
                // Looks the post up by the clicked position within the posts adapter's own list.
                PostListBean bean = mFallAdapter.getList().get(position);
                MovingActivity.start(activity, bean.postId);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find_attention;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, which makes showFollow rebuild every
                // section.
                pageNo = 1;
                isRefresh = true;
                mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume; FindFragment also calls this directly when it becomes
        // visible again.
        pageNo = 1;
        mPresenter.findHomeDiscoverFollow(pageNo, pageSize, postStatus);
    }

    @Override
    public void showSuccessFocus() {
        mAttentionAdapter.setData(mPosition);
    }

    @Override
    public void showFollow(FindFollowBean result) {
        if (pageNo == 1) {
            addAdapter(result);
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            // Has to follow addAdapter, which replaces mFallAdapter with a new, empty adapter.
            mFallAdapter.setNewData(result.postList);
        } else {
            mRefreshLayout.finishLoadMore();
            mFallAdapter.addData(result.postList);
        }
        // Load-more stays on only after a full page: with pageSize 20, 20 posts enable it and 13
        // disable it.
        mRefreshLayout.setEnableLoadMore(result.postList.size() >= pageSize);
    }
}
