/*
 * Lists the users the current user follows, twenty per page, with pull to refresh and load more.
 * The refresh and load-more listeners share pageNo with updateRVList: page 1 replaces the rows and
 * clears unfollowed, and later pages are appended. Tapping a row's status icon sends that row's
 * userId to presenter.isUserFollow. The reply reaches updateIvBtnAttentionView, which toggles the
 * id in unfollowed and redraws the row, and convert then shows the follow icon for that id.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.mine.adapter.MineAttentionAdapter;
import com.veldavio.qixing.module.mine.bean.FollowListsBean;
import com.veldavio.qixing.module.mine.contract.AttentionListFContract;
import com.veldavio.qixing.module.mine.presenter.AttentionListFPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 我的关注: the users I follow, paged; a row's button unfollows and follows again.
 */
public class AttentionListFragment extends IBaseFragment<AttentionListFPresenter> implements AttentionListFContract.View {
    @BindView(R.id.rv_attention_list)
    RecyclerView rvAttentionList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    /**
     * The page to request. Refresh resets it to 1, and load more raises it before the call.
     */
    int pageNo = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    int pageSize = 20;
    /**
     * Users unfollowed here since the first page was loaded; their rows show the follow button.
     */
    private final Set<Integer> unfollowed = new HashSet<>();
    private MineAttentionAdapter adapter;

    public static AttentionListFragment newInstance() {
        return new AttentionListFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention_list;
    }

    @Override
    public String getTitleChar() {
        return "关注";
    }

    @Override
    public AttentionListFPresenter createPresenter() {
        return new AttentionListFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvAttentionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // convert first lets the adapter draw the row from the bean. It then changes only the
        // icon, and only for ids in unfollowed.
        adapter = new MineAttentionAdapter(R.layout.recycle_item_mine_attention, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, FollowListsBean.FollowListBean bean) {
                super.convert(holder, bean);
                if (unfollowed.contains(bean.userId)) {
                    holder.setImageResource(R.id.iv_attention_status, R.mipmap.btn_attention);
                }
            }
        };
        // The child click listener set in setListener fires only for ids registered here.
        adapter.addChildClickViewIds(R.id.iv_attention_status);
        rvAttentionList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        smRefreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            mPresenter.getMineAttentionList(pageNo, pageSize);
        });
        // ++pageNo raises the page before the request, so after page 1 it asks for page 2.
        smRefreshLayout.setOnLoadMoreListener(layout -> mPresenter.getMineAttentionList(++pageNo, pageSize));
        // Sends the user id rather than the position, so the reply can find its row even if the
        // list has changed.
        adapter.setOnItemChildClickListener((a, view, position) -> mPresenter.isUserFollow(adapter.getItem(position).userId));
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void fetchData() {
        // Uses the current pageNo, which is 1 on the first load.
        mPresenter.getMineAttentionList(pageNo, pageSize);
    }

    @Override
    public void updateRVList(List<FollowListsBean.FollowListBean> followList) {
        // Page 1 means fresh server data, so earlier toggles are dropped along with the old rows.
        if (pageNo == 1) {
            unfollowed.clear();
            adapter.setNewInstance(followList);
            smRefreshLayout.finishRefresh();
        } else {
            adapter.addData(followList);
            smRefreshLayout.finishLoadMore();
        }
        // For example, 20 rows keep load more enabled, while 7 rows turn it off until the next
        // refresh.
        smRefreshLayout.setEnableLoadMore(followList.size() >= pageSize);
        // The empty view shows only when no rows are loaded at all. Its icon and text are set
        // after setEmptyView inflates it.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.empty_view);
            ((ImageView) adapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.empty_attention);
            ((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无关注");
        }
    }

    /**
     * Gets the user id the follow request was for, not a position: flips that user's row.
     */
    @Override
    public void updateIvBtnAttentionView(int userId) {
        // A linear search by id. An id that is no longer listed, for example after a refresh,
        // changes nothing.
        List<FollowListsBean.FollowListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).userId == userId) {
                // remove returns false when the id was absent, so the id is added instead: the
                // first reply adds it and the second removes it.
                if (!unfollowed.remove(userId)) {
                    unfollowed.add(userId);
                }
                // Redraws only that row, so convert applies the new state.
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
