/*
 * Base class for the three notice screens. Subclasses supply the title, the adapter, page loading
 * and deletion, and they call showPage with each page they get back. Paging state lives in pageNo:
 * refresh resets it to 1, load-more increments it before asking, and showPage reads it to choose
 * between replacing and appending. A child tap records its row in mPosition before dispatching, so
 * showDelete and any subclass callback that runs later act on that row. initView must run before
 * initListener, because initListener uses mAdapter.
 */
package com.veldavio.qixing.module.message.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.List;

/**
 * One kind of notice, 20 a page: pull to refresh, load more, and a row's 删除 deletes its notice.
 */
public abstract class NoticeListActivity<P extends BasePresenter, B> extends IBaseActivity<P> {
    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Also the load-more threshold: a page with fewer items than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;
    private int pageNo = 1;
    protected BaseQuickAdapter<B, BaseViewHolder> mAdapter;
    /**
     * The row whose delete or follow request is under way.
     */
    protected int mPosition;

    protected abstract String getTitleText();

    protected abstract BaseQuickAdapter<B, BaseViewHolder> createAdapter();

    protected abstract void loadPage(int pageNo, int pageSize);

    protected abstract void deleteNotice(B item);

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mToolbar.setTitle(getTitleText());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Going back to page 1 makes showPage replace the rows instead of appending to them.
        mRefresh.setOnRefreshListener(layout -> {
            pageNo = 1;
            loadPage(pageNo, PAGE_SIZE);
        });
        // Pre-increment: from page 1 this requests page 2 and leaves pageNo at 2 for showPage.
        mRefresh.setOnLoadMoreListener(layout -> loadPage(++pageNo, PAGE_SIZE));
        // Added on top of any ids the subclass adapter already registered, such as the follow
        // button.
        mAdapter.addChildClickViewIds(R.id.tv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            onRowChildClick(view, mAdapter.getItem(position));
        });
    }

    /**
     * Default child-tap handling. Subclasses override this to catch their own ids and pass the
     * rest here.
     */
    protected void onRowChildClick(View view, B item) {
        if (view.getId() == R.id.tv_delete) {
            deleteNotice(item);
        }
    }

    @Override
    public void initData() {
        loadPage(pageNo, PAGE_SIZE);
    }

    @Override
    protected void processLogic() {
    }

    protected void showPage(List<B> list) {
        // Page 1 comes from the first load or a refresh, so it replaces the rows. Later pages are
        // appended.
        if (pageNo == 1) {
            mRefresh.finishRefresh();
            mAdapter.setNewInstance(list);
        } else {
            mRefresh.finishLoadMore();
            mAdapter.addData(list);
        }
        // A page of 20 keeps load-more on. A page of 7 turns it off until a refresh brings back a
        // full page.
        mRefresh.setEnableLoadMore(list.size() >= PAGE_SIZE);
        // Checked after the update, so the empty view appears only when the whole list is empty,
        // not just this page.
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    public void showDelete() {
        // Removes the row at the index recorded by the last child tap.
        mAdapter.removeAt(mPosition);
    }
}
