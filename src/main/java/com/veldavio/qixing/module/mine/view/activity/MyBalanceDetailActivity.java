/*
 * Lists the user's balance records page by page inside a pull-to-refresh layout. initData requests
 * page 1, pulling down resets to page 1, and pulling up asks for the next page; the presenter
 * answers each request through updateRVList. pageNo decides whether a reply replaces or extends
 * the list, and isRefresh decides whether a pull-down animation must be ended.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.adapter.MyBalanceDetailAdapter;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceDetailContract;
import com.veldavio.qixing.module.mine.presenter.MyBalanceDetailPresenter;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceDetailActivity extends IBaseActivity<MyBalanceDetailPresenter> implements MyBalanceDetailContract.View {
    @BindView(R.id.activity_mine_balance_detail_title)
    TitleToolBar activityMineBalanceDetailTitle;
    @BindView(R.id.rv_mine_balance_detail)
    RecyclerView rvMineBalanceDetail;
    private MyBalanceDetailAdapter myBalanceDetailAdapter;
    private List<MyBalanceDetailBean> myBalanceDetailBeansLists = new ArrayList<>();
    /**
     * Page currently requested, starting at 1. Only the refresh and load-more listeners change it.
     */
    int pageNo = 1;
    /**
     * Also the threshold for more pages: a reply shorter than this turns load-more off.
     */
    int pageSize = 20;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    /**
     * True only between a pull-down and the reply it triggered, so the first load from initData
     * does not call finishRefresh.
     */
    private boolean isRefresh;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBalanceDetailActivity.class));
    }

    @Override
    public MyBalanceDetailPresenter createPresenter() {
        return new MyBalanceDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_balance_detail;
    }

    @Override
    public void initData() {
        presenter.getMyBalanceDetail(pageNo,pageSize);
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        rvMineBalanceDetail.setLayoutManager(new LinearLayoutManager((this)));
        // Starts with no data; updateRVList fills it.
        myBalanceDetailAdapter = new MyBalanceDetailAdapter(R.layout.recycle_item_my_balance_detail,null);
        rvMineBalanceDetail.setAdapter(myBalanceDetailAdapter);
    }

    @Override
    public void initListener() {
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                presenter.getMyBalanceDetail(pageNo,pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so updateRVList sees a value above 1 and appends
                // the reply.
                pageNo++;
                presenter.getMyBalanceDetail(pageNo,pageSize);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void updateRVList(List<MyBalanceDetailBean> myBalanceDetailBeans) {
        // Page 1 replaces the list. Later pages are appended and close the load-more animation.
        if (pageNo == 1) {
            if (isRefresh) {
                smRefreshLayout.finishRefresh();
                isRefresh = false;
            }
            myBalanceDetailAdapter.setNewInstance(myBalanceDetailBeans);
        } else {
            smRefreshLayout.finishLoadMore();
            myBalanceDetailAdapter.addData(myBalanceDetailBeans);
        }
        //加载到了总数目，就禁用加载更多
        smRefreshLayout.setEnableLoadMore(myBalanceDetailBeans.size() < pageSize ? false : true);
        // The empty view is set only when nothing is shown after this reply, with its image and
        // text filled in.
        if (myBalanceDetailAdapter.getItemCount() == 0){
            myBalanceDetailAdapter.setEmptyView(R.layout.empty_view);
            ImageView emptyView = myBalanceDetailAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            emptyView.setImageResource(R.mipmap.add_empty);
            TextView tvEmptyView = myBalanceDetailAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmptyView.setText("暂无内容");
        }
    }
}
