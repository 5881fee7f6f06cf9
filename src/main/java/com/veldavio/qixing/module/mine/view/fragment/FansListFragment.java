/*
 * Lists the current user's fans, twenty per page, with pull to refresh and load more that share
 * pageNo with updateRVList. Page 1 replaces the rows and clears flipped, and later pages are
 * appended. Tapping a row's status icon sends that fan's userId to presenter.isUserFans. The reply
 * in updateIvBtnFansView toggles the id in flipped and redraws the row, and convert then shows the
 * icon opposite to the fan's mutual status from the server.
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
import com.veldavio.qixing.module.mine.adapter.MineFansAdapter;
import com.veldavio.qixing.module.mine.bean.FansListsBean;
import com.veldavio.qixing.module.mine.contract.FansListFContract;
import com.veldavio.qixing.module.mine.presenter.FansListFPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 我的粉丝: the users who follow me, paged; a row's button follows them back or stops following.
 */
public class FansListFragment extends IBaseFragment<FansListFPresenter> implements FansListFContract.View {
    @BindView(R.id.rv_fans_list)
    RecyclerView rvFansList;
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
     * Fans whose follow-back was turned on or off here since the first page was loaded.
     */
    private final Set<Integer> flipped = new HashSet<>();
    private MineFansAdapter adapter;

    public static FansListFragment newInstance() {
        return new FansListFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public String getTitleChar() {
        return "粉丝";
    }

    @Override
    public FansListFPresenter createPresenter() {
        return new FansListFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvFansList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses the attention row layout, so the status icon has the same id here.
        adapter = new MineFansAdapter(R.layout.recycle_item_mine_attention, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, FansListsBean.FanListBean bean) {
                super.convert(holder, bean);
                if (flipped.contains(bean.userId)) {
                    // For a flipped fan, a server mutual status of true shows btn_attention and
                    // false shows btn_mutual_attention. Other rows keep the icon set by the
                    // adapter.
                    holder.setImageResource(R.id.iv_attention_status, bean.getMutualStatus() ? R.mipmap.btn_attention : R.mipmap.btn_mutual_attention);
                }
            }
        };
        // Without this registration, taps on the icon never reach the child click listener.
        adapter.addChildClickViewIds(R.id.iv_attention_status);
        rvFansList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        smRefreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            mPresenter.getUserFansLis(pageNo, pageSize);
        });
        smRefreshLayout.setOnLoadMoreListener(layout -> mPresenter.getUserFansLis(++pageNo, pageSize));
        // Sends the fan's id rather than the position, so the reply can find its row even if the
        // list has changed.
        adapter.setOnItemChildClickListener((a, view, position) -> mPresenter.isUserFans(adapter.getItem(position).userId));
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void fetchData() {
        mPresenter.getUserFansLis(pageNo, pageSize);
    }

    @Override
    public void updateRVList(List<FansListsBean.FanListBean> fanList) {
        // Page 1 means fresh server data, so earlier toggles are dropped with the old rows.
        if (pageNo == 1) {
            flipped.clear();
            adapter.setNewInstance(fanList);
            smRefreshLayout.finishRefresh();
        } else {
            adapter.addData(fanList);
            smRefreshLayout.finishLoadMore();
        }
        // For example, 20 fans keep load more enabled, while 5 fans turn it off until a refresh.
        smRefreshLayout.setEnableLoadMore(fanList.size() >= pageSize);
        // The empty view shows only when no fan is loaded. Its icon and text are set after
        // setEmptyView inflates it.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.empty_view);
            ((ImageView) adapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.empty_attention);
            ((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无粉丝");
        }
    }

    /**
     * Gets the user id the follow request was for, not a position: flips that fan's row.
     */
    @Override
    public void updateIvBtnFansView(int userId) {
        List<FansListsBean.FanListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).userId == userId) {
                // Toggles the id: the first reply adds it and a second reply removes it. A fan
                // missing from the list changes nothing.
                if (!flipped.remove(userId)) {
                    flipped.add(userId);
                }
                // Redraws only that row, so convert applies the new state.
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
