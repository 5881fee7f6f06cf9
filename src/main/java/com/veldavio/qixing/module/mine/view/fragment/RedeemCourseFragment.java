/*
 * Shows the user's redeemed course orders as a paged list with pull-to-refresh, load-more, delete
 * and evaluate actions. Resuming, refreshing and loading more each ask the presenter for a page
 * using pageNo and pageSize. The presenter answers through updateRedeemCourse, which reads pageNo
 * and isRefresh to decide whether to replace or append rows. Deleting asks for confirmation first,
 * then calls the presenter, whose answer drops the row in deleteOrderStatus. setListener relies on
 * the adapter that processLogic creates, so processLogic has to run first.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.message.util.XLinearLayoutManager;
import com.veldavio.qixing.module.mine.adapter.RedeemCourseAdapter;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;
import com.veldavio.qixing.module.mine.contract.RedeemCourseContract;
import com.veldavio.qixing.module.mine.presenter.RedeemCoursePresenter;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.util.XPopHelp;

import java.util.List;

/**
 * 兑换的课程
 *
*/
public class RedeemCourseFragment extends IBaseFragment<RedeemCoursePresenter> implements RedeemCourseContract.View {
    @BindView(R.id.rv_redeem_course_list)
    RecyclerView rvRedeemCourseList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;

    private RedeemCourseAdapter redeemCourseAdapter;
    /**
     * Set only by pull-to-refresh, so the page-1 answer knows to stop the refresh animation; a
     * reload from onResume leaves it false.
     */
    private boolean isRefresh;

    /**
     * One-based page last requested; updateRedeemCourse compares it with 1 to choose between
     * replacing and appending rows.
     */
    int pageNo = 1;
    int pageSize = 20;


    public static RedeemCourseFragment newInstance() {
        RedeemCourseFragment fragment = new RedeemCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public RedeemCoursePresenter createPresenter() {
        return new RedeemCoursePresenter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_redeem_course;
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvRedeemCourseList.setLayoutManager(new XLinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive only through updateRedeemCourse.
        redeemCourseAdapter = new RedeemCourseAdapter(getContext(), R.layout.recycle_item_order_redeem_course, null);
        ((SimpleItemAnimator) rvRedeemCourseList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvRedeemCourseList.setAdapter(redeemCourseAdapter);
    }

    @Override
    protected void setListener() {
        // Only these two child view ids are routed to the child click listener below.
        redeemCourseAdapter.addChildClickViewIds(R.id.iv_delete_order, R.id.tv_evaluation);
        redeemCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RedeemCourseBean orderBean = (RedeemCourseBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_delete_order:
                        // Nothing is deleted until the user confirms; the presenter's result comes
                        // back through deleteOrderStatus.
                        XPopHelp.showCenter(activity, "确定删除订单？", "取消", "确定",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteOrder(orderBean.orderNo);
                            }
                        });
                        break;
                    case R.id.tv_evaluation:
                        // The evaluation screen takes the course id as a string, so it is
                        // converted here.
                        EvaluationActivity.start(activity, orderBean.orderNo,String.valueOf(orderBean.courseId));
                        break;
                }
            }
        });

        redeemCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RedeemCourseBean redeemCourseBean = (RedeemCourseBean) adapter.getItem(position);
                // Only orders whose status equals ORDERFINISH open course details; taps on rows
                // with any other status do nothing.
                if (TextUtils.equals("ORDERFINISH",redeemCourseBean.orderStatus)) {
                    CourseDetailsActivity.start(activity,redeemCourseBean.courseId,-1,-1);
                }
            }
        });

        //刷新
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                mPresenter.redeemCourse(pageNo, pageSize);
            }
        });

        //加载
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request, so after page 1 the next load asks for
                // page 2 and its rows are appended.
                pageNo++;
                mPresenter.redeemCourse(pageNo, pageSize);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes back to page 1 without setting isRefresh, so the answer replaces the list and no
        // refresh animation is finished.
        pageNo = 1;
        mPresenter.redeemCourse(pageNo, pageSize);
    }


    @Override
    public void updateRedeemCourse(List<RedeemCourseBean> mList) {
        // Page 1 replaces the adapter data, and a later page appends to it and stops the load-more
        // animation.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            redeemCourseAdapter.setNewInstance(mList);
        } else {
            redeemCourseAdapter.addData(mList);
            smRefreshLayout.finishLoadMore();
        }

        // This counts the last page, not all rows held. With pageSize 20, a page of 20 rows
        // enables load more and a page of 19, or none, disables it.
        if (mList != null && mList.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }

        // The empty view is set up only when no rows remain after replacing or appending.
        if (redeemCourseAdapter.getData().isEmpty()) {
            redeemCourseAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView)redeemCourseAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.order_empty);
            ((TextView)redeemCourseAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无订单");

        }
    }

    @Override
    public void deleteOrderStatus(String orderNo) {
        // Removes only the first row with a matching order number; the break ends the loop right
        // after removal, so iteration never continues over the changed list.
        for (RedeemCourseBean redeemCourseBean : redeemCourseAdapter.getData()) {
            if (redeemCourseBean.orderNo.equals(orderNo)) {
                redeemCourseAdapter.getData().remove(redeemCourseBean);
                break;
            }
        }
        // The backing list was changed directly, so the adapter has to be told to redraw every
        // row.
        redeemCourseAdapter.notifyDataSetChanged();

        // Shows the same empty image and text as updateRedeemCourse once the last order is
        // removed.
        if (redeemCourseAdapter.getData().isEmpty()) {
            redeemCourseAdapter.setEmptyView(R.layout.empty_view);
            ((ImageView)redeemCourseAdapter.getEmptyLayout().findViewById(R.id.iv_empty)).setImageResource(R.mipmap.order_empty);
            ((TextView)redeemCourseAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).setText("暂无订单");
        }
    }

    @Override
    public String getTitleChar() {
        return "兑换课程";
    }
}
