/*
 * Builds one vertical list from six vlayout sub-adapters in a fixed order: a title and a strip for
 * activities, a title and a strip for hot topics, then a title and the post fall. Every load goes
 * through findHomeDiscoverIndex with the HOT status. showDynamic uses pageNo to choose between
 * refilling all three sections on page 1 and appending posts only. Refresh and onResume set pageNo
 * to 1 before the call, while load-more raises it first.
 */
package com.veldavio.qixing.module.find.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.find.adapter.FindFallAdapter;
import com.veldavio.qixing.module.find.adapter.FindFallTitleAdapter;
import com.veldavio.qixing.module.find.adapter.FindStripAdapter;
import com.veldavio.qixing.module.find.adapter.TopicSquareAdapter;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.find.contract.FindHomeFContract;
import com.veldavio.qixing.module.find.presenter.FindHomeFPresenter;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.util.GlideUtils;

import java.util.Arrays;

/**
 * 首页发现: the activities under way, hot topics ("更多" opens the topic square) and the hottest
 * posts, a page at a time. Page 1 loads again on every resume, which FindFragment also calls by hand.
 */
public class FindHomeFragment extends IBaseFragment<FindHomeFPresenter> implements FindHomeFContract.View {
    /**
     * View type values handed to the sub-adapters, a distinct one for each section.
     */
    private static final int TYPE_ACTIVE_TITLE = 1;
    private static final int TYPE_ACTIVE = 2;
    private static final int TYPE_TOPIC_TITLE = 3;
    private static final int TYPE_TOPIC = 4;
    private static final int TYPE_POST_TITLE = 5;
    private static final int TYPE_POST = 6;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter<FindHomeBean.ActiveListBean, BaseViewHolder> mActiveAdapter;
    private TopicSquareAdapter mTopicAdapter;
    private FindStripAdapter mActiveStrip;
    private FindStripAdapter mTopicStrip;
    private FindFallAdapter mFallAdapter;
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Status value sent with every request, the same on all pages.
     */
    private final String postStatus = "HOT";

    public static FindHomeFragment newInstance() {
        FindHomeFragment fragment = new FindHomeFragment();
        // The arguments bundle is empty; nothing in this class reads it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public FindHomeFPresenter createPresenter() {
        return new FindHomeFPresenter();
    }

    /**
     * Overridden empty, so this fragment sets nothing on the status bar itself.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        // Activity rows are drawn inline: image, title and join count. For example, joinNum 12
        // shows "12人参与".
        mActiveAdapter = new BaseQuickAdapter<FindHomeBean.ActiveListBean, BaseViewHolder>(R.layout.recycle_item_find_active) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FindHomeBean.ActiveListBean item) {
                GlideUtils.setImageView(activity, item.activityImage, holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_title, item.activityTitle)
                        .setText(R.id.tv_join_num, item.joinNum + "人参与");
            }
        };
        // The tapped row's activityId opens that activity's detail page.
        mActiveAdapter.setOnItemClickListener((a, view, position) ->
                MovableDetailsActivity.start(activity, mActiveAdapter.getItem(position).activityId));
        // Activities and topics sit inside FindStripAdapter wrappers that hold the inner adapter;
        // showDynamic notifies each wrapper as well after refilling its inner list.
        mActiveStrip = new FindStripAdapter(mActiveAdapter, TYPE_ACTIVE);
        mTopicAdapter = new TopicSquareAdapter(R.layout.recycle_item_topic_hot);
        mTopicStrip = new FindStripAdapter(mTopicAdapter, TYPE_TOPIC);
        FindFallTitleAdapter topicTitle = new FindFallTitleAdapter(TYPE_TOPIC_TITLE, R.mipmap.icon_popular, "热门话题");
        topicTitle.setMore(v -> TopicSquareActivity.start(activity));
        // The post fall gets TYPE_POST as its type; likes are left empty here.
        mFallAdapter = new FindFallAdapter(activity, null, TYPE_POST);
        mFallAdapter.setClickListener(new FindFallAdapter.onFallOnClickListener() {
            @Override
            public void onLike(int position) {
            }

            @Override
            public void onClick(int position) {
                MovingActivity.start(activity, mFallAdapter.getList().get(position).postId);
            }
        });
        // The order of this list is the order of the sections on screen.
        adapter.addAdapters(Arrays.asList(new FindFallTitleAdapter(TYPE_ACTIVE_TITLE, R.mipmap.icon_event, "热门活动"),
                mActiveStrip, topicTitle, mTopicStrip,
                new FindFallTitleAdapter(TYPE_POST_TITLE, R.mipmap.new_moving, "热门动态"), mFallAdapter));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Left empty; page 1 is loaded from onResume instead.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find_home;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request, so showDynamic takes its append branch.
            pageNo++;
            mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which also puts the post fall back to its first page.
        pageNo = 1;
        mPresenter.findHomeDiscoverIndex(pageNo, pageSize, postStatus);
    }

    @Override
    public void showDynamic(FindHomeBean bean) {
        if (pageNo == 1) {
            mRefreshLayout.finishRefresh();
            mActiveAdapter.setList(bean.activeList);
            // Each strip is notified right after its inner adapter gets the new list.
            mActiveStrip.notifyDataSetChanged();
            mTopicAdapter.setList(bean.topicList);
            mTopicStrip.notifyDataSetChanged();
            mFallAdapter.setNewData(bean.postList);
        } else {
            mRefreshLayout.finishLoadMore();
            mFallAdapter.addData(bean.postList);
        }
        // Only the post count controls load-more, since activities and topics are not paged. With
        // pageSize 20, 20 posts keep it on and fewer turn it off.
        mRefreshLayout.setEnableLoadMore(bean.postList.size() >= pageSize);
    }
}
