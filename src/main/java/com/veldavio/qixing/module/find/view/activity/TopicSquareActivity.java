/*
 * Shows the topic square as two lists fed by one paged request. Page 1 fills both the hot grid and
 * the topic list, and later pages only append topics. Pull-to-refresh goes through initData, which
 * resets pageNo to 1, and load-more raises pageNo before asking the presenter. showTopicSquare
 * then reads the same pageNo to choose between replacing and appending, so the field must not
 * change between a request and its reply.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.find.adapter.TopicSquareAdapter;
import com.veldavio.qixing.module.find.bean.TopicSquareBean;
import com.veldavio.qixing.module.find.contract.TopicSquareContract;
import com.veldavio.qixing.module.find.presenter.TopicSquarePresenter;

/**
 * 话题广场: the hot topics as tiles above all topics, a page at a time; a topic opens its page.
 */
public class TopicSquareActivity extends IBaseActivity<TopicSquarePresenter> implements TopicSquareContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.rv_topic)
    RecyclerView mRvTopic;
    private TopicSquareAdapter mHotAdapter;
    private TopicSquareAdapter mTopicAdapter;
    private int pageNo = 1;
    private final int pageSize = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicSquareActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_square;
    }

    @Override
    public TopicSquarePresenter createPresenter() {
        return new TopicSquarePresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mHotAdapter = new TopicSquareAdapter(R.layout.recycle_item_topic_hot);
        // The hot grid has three tiles per row, and both lists have nested scrolling turned off.
        mRvHot.setLayoutManager(new GridLayoutManager(this, 3));
        mRvHot.setNestedScrollingEnabled(false);
        mRvHot.setAdapter(mHotAdapter);
        mTopicAdapter = new TopicSquareAdapter(R.layout.recycle_item_topic);
        mRvTopic.setLayoutManager(new LinearLayoutManager(this));
        mRvTopic.setNestedScrollingEnabled(false);
        mRvTopic.setAdapter(mTopicAdapter);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(layout -> initData());
        // pageNo is raised before the call, so the reply sees the new page. For example, after
        // page 1 the first load-more asks for page 2, and showTopicSquare takes the append branch.
        mRefreshLayout.setOnLoadMoreListener(layout -> presenter.topicSquare(++pageNo, pageSize));
    }

    @Override
    public void initData() {
        // Going back to 1 makes the reply replace both lists and end the pull-to-refresh.
        pageNo = 1;
        presenter.topicSquare(pageNo, pageSize);
    }

    @Override
    public void showTopicSquare(TopicSquareBean bean) {
        // Only page 1 touches the hot grid; later pages leave it as it is.
        if (pageNo == 1) {
            mRefreshLayout.finishRefresh();
            mHotAdapter.setList(bean.hotTopicList);
            mTopicAdapter.setList(bean.topicList);
        } else {
            mRefreshLayout.finishLoadMore();
            mTopicAdapter.addData(bean.topicList);
        }
        // A short page ends paging. With pageSize 20, a reply of 20 topics keeps load-more on and
        // 19 turns it off.
        mRefreshLayout.setEnableLoadMore(bean.topicList.size() >= pageSize);
    }

    @Override
    protected void processLogic() {
    }
}
