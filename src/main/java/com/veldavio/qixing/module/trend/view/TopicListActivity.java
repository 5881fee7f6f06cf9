/*
 * Shows a paged, pull-to-refresh list of topics and returns the tapped topic to the caller as a
 * result. Pages of 20 come from TopicListPresenter.topicList into showList. The refresh and
 * load-more listeners share pageNo and isRefresh with showList, which uses them to decide whether
 * a page replaces the list or is appended to it, and whether to stop the refresh animation.
 */
package com.veldavio.qixing.module.trend.view;

import android.content.Intent;
import android.view.View;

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
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.trend.adapter.TopicListAdapter;
import com.veldavio.qixing.module.trend.contract.TopicListContract;
import com.veldavio.qixing.module.trend.presenter.TopicListPresenter;

import java.util.List;

/**
 * 话题列表
 */
public class TopicListActivity extends IBaseActivity<TopicListPresenter> implements TopicListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private TopicListAdapter mAdapter;
    /**
     * True only from a pull-to-refresh until its first page arrives, so showList knows to stop the
     * refresh animation.
     */
    private boolean isRefresh;
    private Integer pageSize = 20;
    /**
     * Holds the page most recently requested; showList reads it to choose between replacing the
     * list and appending to it.
     */
    private Integer pageNo = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public TopicListPresenter createPresenter() {
        return new TopicListPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showList fills it.
        mAdapter = new TopicListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The whole TopicListBean goes back under "extra_topic_name", which TrendActivity
                // reads in onActivityResult.
                FindHomeBean.TopicListBean item = (FindHomeBean.TopicListBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("extra_topic_name", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so when the page arrives showList sees a value
                // above 1 and appends it.
                pageNo++;
                presenter.topicList(pageNo, pageSize);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, with the flag set, so showList replaces the list and calls
                // finishRefresh.
                pageNo = 1;
                isRefresh = true;
                presenter.topicList(pageNo, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        // The first load runs with isRefresh false, so showList replaces the list without calling
        // finishRefresh.
        presenter.topicList(pageNo, pageSize);
    }

    @Override
    public void showList(List<FindHomeBean.TopicListBean> data) {
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                mRefreshLayout.finishRefresh();
            }
            mAdapter.setNewInstance(data);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(data);
        }
        // Load-more stays on only while pages come back full: 20 items keeps it on, while 7 items
        // shows the end has been reached and turns it off.
        mRefreshLayout.setEnableLoadMore(data.size() >= pageSize);
    }

    @Override
    protected void processLogic() {

    }

}
