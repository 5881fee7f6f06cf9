/*
 * Base for the list tabs of the personal page. It holds the page owner's type and id from the
 * arguments, the page counter, and the adapter that a subclass makes. fetchData, a refresh or a
 * load-more sets pageNo, the subclass's load sends the request, and the subclass's callback passes
 * the rows to showPage. showPage finishes the spinner and decides whether more can load. Fragments
 * must be built through withArgs, since processLogic reads the arguments unchecked.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of PersonalActivity: one paged list of the page owner's (type, id), with pull-to-refresh
 * and load-more. Subclasses send the request for pageNo and hand the page to showPage.
 */
public abstract class PersonalListFragment<P extends BasePresenter, T> extends IBaseFragment<P> {
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ID = "extra_id";

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Subclasses compare this with PersonalActivity's type constants; it is null if withArgs got a
     * null type.
     */
    protected String mType;
    protected int mId;
    /**
     * A page index that starts at 1. It is set back to 1 on refresh and on a course adapter
     * reload, and goes up by one on each load-more.
     */
    protected int pageNo = 1;
    protected final int pageSize = 10;
    protected BaseQuickAdapter<T, ?> mAdapter;

    /**
     * Generic so each subclass's newInstance gets its own type back with no cast.
     */
    static <F extends PersonalListFragment<?, ?>> F withArgs(F fragment, String type, int id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        args.putInt(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract BaseQuickAdapter<T, ?> createAdapter();

    protected abstract void load();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_personal_list;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mType = getArguments().getString(EXTRA_TYPE);
        mId = getArguments().getInt(EXTRA_ID);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is made here, after the view is bound, so createAdapter can use activity and
        // mPresenter.
        mAdapter = createAdapter();
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Reset before load so that showPage treats the reply as page 1 and replaces the list.
            pageNo = 1;
            load();
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNo += 1;
            load();
        });
    }

    @Override
    public void fetchData() {
        load();
    }

    /**
     * Page 1 replaces the list, later pages are appended; a short page ends load-more.
     */
    protected void showPage(List<T> list) {
        // A null page counts as empty, so page 1 clears the list and load-more stops.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (pageNo == 1) {
            mRefresh.finishRefresh();
            mAdapter.setNewInstance(list);
        } else {
            mRefresh.finishLoadMore();
            mAdapter.addData(list);
        }
        // With pageSize 10, a page of 10 rows keeps load-more on, a page of 4 turns it off, and an
        // empty page 1 leaves an empty list with load-more off.
        mRefresh.setEnableLoadMore(list.size() >= pageSize);
    }

    /**
     * Course rows open the course, as in the home lists; a finished live countdown reloads page 1.
     */
    protected BaseQuickAdapter<HomeIndexBean.CourseListBean, ?> courseAdapter() {
        FreeAdapter adapter = new FreeAdapter(null, "");
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeIndexBean.CourseListBean item = adapter.getItem(position);
            // A course whose saleStatus is false does not open; the tap only shows a toast.
            if (item.saleStatus) {
                CourseDetailsActivity.start(activity, item.courseId, -1, -1);
            } else {
                showToast("此课程已下架");
            }
        });
        adapter.setListener(() -> {
            // Reset first so that the reload replaces the list instead of appending to it.
            pageNo = 1;
            load();
        });
        return adapter;
    }

    @Override
    public void initImmersionBar() {
    }
}
