/*
 * Shows exchange records in pages, fetched through
 * ExchangeRecordPresenter.getExchangeRecord(pageNo, pageSize). onResume reloads page 1,
 * pull-to-refresh reloads page 1 and marks isRefresh, and load-more asks for the next page. The
 * presenter replies through updateExchangeRecord, which replaces the rows for page 1 and appends
 * them otherwise, closes the matching refresh or load-more indicator, and turns load-more on only
 * after a full page. Because the listeners and the callback share pageNo, each reply is read
 * against whatever pageNo is at that moment.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.adapter.ExchangeRecordAdapter;
import com.veldavio.qixing.module.mine.bean.ExchangeRecordBean;
import com.veldavio.qixing.module.mine.contract.ExchangeRecordContract;
import com.veldavio.qixing.module.mine.presenter.ExchangeRecordPresenter;

import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends IBaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.View {
    @BindView(R.id.rv_exchange_record)
    RecyclerView rvExchangeRecord;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    private ExchangeRecordAdapter exchangeRecordAdapter;
    /**
     * A 1-based page number. It also tells updateExchangeRecord whether to replace the rows (page
     * 1) or append them.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Set only by pull-to-refresh, so that a page-1 load from onResume does not call
     * finishRefresh.
     */
    private boolean isRefresh;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExchangeRecordActivity.class));
    }

    @Override
    public ExchangeRecordPresenter createPresenter() {
        return new ExchangeRecordPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        rvExchangeRecord.setLayoutManager(new LinearLayoutManager(this));
        exchangeRecordAdapter = new ExchangeRecordAdapter(R.layout.recycle_item_exchange_record, null);
        rvExchangeRecord.setAdapter(exchangeRecordAdapter);
    }

    @Override
    public void initListener() {
        // 下拉刷新与加载更多监听
        smRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            isRefresh = true;
            presenter.getExchangeRecord(pageNo, pageSize);
        });
        smRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so the reply arrives with pageNo above 1 and is
            // appended. For example, after page 1 the next request asks for page 2.
            pageNo++;
            presenter.getExchangeRecord(pageNo, pageSize);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes a return to this screen replace the list, which drops any
        // later pages already loaded.
        pageNo = 1;
        presenter.getExchangeRecord(pageNo, pageSize);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void updateExchangeRecord(List<ExchangeRecordBean.ExchangeListBean> exchangeList) {
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            // The reply replaces the adapter's list entirely, which discards rows from earlier
            // pages.
            exchangeRecordAdapter.setNewInstance(exchangeList);
        } else {
            exchangeRecordAdapter.addData(exchangeList);
            smRefreshLayout.finishLoadMore();
        }
        // Compares the page just returned with pageSize. For example, a page of 20 items keeps
        // load-more on, while a page of 12, or none, ends it.
        if (exchangeList != null && exchangeList.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // Checked after the rows are updated, so the empty layout shows only when the whole list
        // is empty, not when a later page comes back empty.
        if (exchangeRecordAdapter.getData().isEmpty()) {
            //设置空显示的界面
            exchangeRecordAdapter.setEmptyView(R.layout.empty_view);
            ImageView imageView = exchangeRecordAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageView.setImageResource(R.mipmap.comment_empty);
            TextView tvEmpty = exchangeRecordAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无清单");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_exchange_record;
    }
}
