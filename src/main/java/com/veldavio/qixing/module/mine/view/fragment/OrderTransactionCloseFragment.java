/*
 * Lists the user's closed orders one page at a time and lets them delete an order or open its
 * evaluation. onResume, pull-to-refresh and load-more ask the presenter for a page by pageNo, and
 * showTransactionCloseOrderList reads the same pageNo to replace or append rows. A delete goes to
 * the presenter only after confirmation, and deleteOrderStatus drops a row by order number from
 * the adapter locally instead of reloading the list.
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
import com.veldavio.qixing.module.mine.adapter.OrderAdapter;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderTransactionCloseFContract;
import com.veldavio.qixing.module.mine.presenter.OrderTransactionCloseFPresenter;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.util.XPopHelp;

import java.util.List;

public class OrderTransactionCloseFragment extends IBaseFragment<OrderTransactionCloseFPresenter> implements OrderTransactionCloseFContract.View {
    @BindView(R.id.rv_order_transaction_close_list)
    RecyclerView rvOrderTransactionCloseList;
    private OrderAdapter orderAdapter;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * Set only by pull-to-refresh so the first-page reply stops the refresh animation; onResume
     * loads leave it false.
     */
    private boolean isRefresh;
    /**
     * Read when a reply arrives to choose between replacing and appending, so it must hold the
     * requested page at that time.
     */
    int pageNo = 1;
    int pageSize = 20;

    public static OrderTransactionCloseFragment newInstance() {
        OrderTransactionCloseFragment fragmentPage = new OrderTransactionCloseFragment();
        Bundle bundle = new Bundle();
        fragmentPage.setArguments(bundle);
        return fragmentPage;
    }

    /**
     * 获取布局文件
     *
     * @return 布局的ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_transaction_close;
    }

    /**
     * 获取Fragment的标题
     *
     * @return 需要填写对应的标题
     */
    @Override
    public String getTitleChar() {
        return "交易关闭";
    }

    @Override
    public void fetchData() {

    }

    @Override
    public OrderTransactionCloseFPresenter createPresenter() {
        return new OrderTransactionCloseFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 订单列表 RecycleView
        rvOrderTransactionCloseList.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Starts empty; rows come from showTransactionCloseOrderList.
        orderAdapter = new OrderAdapter(getContext(), R.layout.recycle_item_order_course, null);
        ((SimpleItemAnimator) rvOrderTransactionCloseList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderTransactionCloseList.setAdapter(orderAdapter);
    }

    @Override
    protected void setListener() {
        // Only these two child views report taps to onItemChildClick.
        orderAdapter.addChildClickViewIds(R.id.iv_delete_order, R.id.tv_evaluation);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Unlike the unpaid list, the row is captured per tap, so the confirm callback
                // deletes the row that was tapped.
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_delete_order:
                        XPopHelp.showCenter(activity, "确定删除订单？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteOrder(orderBean.getOrderNo());
                            }
                        });
                        break;
                    case R.id.tv_evaluation:
                        EvaluationActivity.start(activity, orderBean.orderNo, String.valueOf(orderBean.courseId));
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                // Only ORDERFINISH rows open course details; other taps are ignored.
                if (TextUtils.equals("ORDERFINISH", orderBean.orderStatus)) {
                    CourseDetailsActivity.start(activity, orderBean.courseId, -1, -1);
                }
            }
        });
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 and flags the refresh so the reply finishes its animation.
                pageNo = 1;
                isRefresh = true;
                mPresenter.userTransactionCloseOrder(pageNo, pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the reply sees pageNo above 1 and appends.
                pageNo++;
                mPresenter.userTransactionCloseOrder(pageNo, pageSize);
            }
        });
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes.
        pageNo = 1;
        mPresenter.userTransactionCloseOrder(pageNo, pageSize);
    }

    @Override
    public void showTransactionCloseOrderList(List<OrderBean> orderBeans) {
        // Example: with pageNo 1 the page replaces all rows; with pageNo 2 it is added after the
        // first 20.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            orderAdapter.setNewInstance(orderBeans);
        } else {
            // Appends without finishing any refresh animation, then ends the load-more spinner.
            orderAdapter.addData(orderBeans);
            smRefreshLayout.finishLoadMore();
        }
        // Counts the last page, not the whole list. For example, 20 rows keep load-more on and 7,
        // or none, turn it off.
        if (orderBeans != null && orderBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // Tests the whole list, so an empty later page keeps the earlier rows visible.
        if (orderAdapter.getData().isEmpty()) {
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }

    @Override
    public void deleteOrderStatus(String orderNo) {
        // Removes only the first row with this order number; the break ends the loop at once,
        // since continuing a for-each after removing from its list could throw
        // ConcurrentModificationException.
        for (OrderBean orderBean : orderAdapter.getData()) {
            if (orderBean.getOrderNo().equals(orderNo)) {
                orderAdapter.getData().remove(orderBean);
                break;
            }
        }
        // Needed because the row was removed from the data list directly, bypassing the adapter's
        // own removal notices.
        orderAdapter.notifyDataSetChanged();
        // Shows the empty view once the last row is deleted.
        if (orderAdapter.getData().isEmpty()) {
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }
}
