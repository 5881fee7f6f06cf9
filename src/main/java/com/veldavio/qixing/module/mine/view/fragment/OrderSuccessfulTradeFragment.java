/*
 * Shows a paged, pull-to-refresh list of orders from the presenter's successful-trade query, using
 * the same OrderAdapter and row layout as the all-orders list. pageNo and isRefresh are set by
 * refresh, load-more and onResume and read in showSuccessfulTradeOrderList to replace or append
 * rows and finish the matching animation. Row buttons handle two actions: a confirmed refund and
 * opening EvaluationActivity. Registered ids without a case are ignored, and tapping a finished
 * order opens its course details.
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
import com.veldavio.qixing.module.mine.contract.OrderSuccessfulTradeFContract;
import com.veldavio.qixing.module.mine.presenter.OrderSuccessfulTradeFPresenter;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.util.XPopHelp;

import java.util.List;

public class OrderSuccessfulTradeFragment extends IBaseFragment<OrderSuccessfulTradeFPresenter> implements OrderSuccessfulTradeFContract.View {

    @BindView(R.id.rv_order_successful_trade_list)
    RecyclerView rvOrderSuccessfulTradeList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * 1-based page index, reset by refresh, onResume and OderSuccessfulTradeUpdateView and
     * incremented by load-more; the list callback reads it to choose replace or append.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * True only between a pull-to-refresh and the next page-1 response, so finishRefresh is called
     * only while that animation runs.
     */
    private boolean isRefresh;
    private OrderAdapter orderAdapter;

    public static OrderSuccessfulTradeFragment newInstance() {
        OrderSuccessfulTradeFragment fragment = new OrderSuccessfulTradeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_successful_trade;
    }

    @Override
    public String getTitleChar() {
        return "交易成功";
    }

    @Override
    public OrderSuccessfulTradeFPresenter createPresenter() {
        return new OrderSuccessfulTradeFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvOrderSuccessfulTradeList.setLayoutManager(new XLinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter(getContext(),R.layout.recycle_item_order_course,null);
        //防止刷新闪烁
        ((SimpleItemAnimator) rvOrderSuccessfulTradeList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderSuccessfulTradeList.setAdapter(orderAdapter);
    }

    @Override
    protected void setListener() {
        // These calls add to the adapter's set of clickable child ids, so all five ids reach the
        // listener, though the switch below handles only two.
        orderAdapter.addChildClickViewIds(R.id.iv_apply_for_refund);
        orderAdapter.addChildClickViewIds(R.id.iv_delete_order);
        orderAdapter.addChildClickViewIds(R.id.iv_cancel_order);
        orderAdapter.addChildClickViewIds(R.id.iv_payment_order,R.id.tv_evaluation);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The order is a local captured by the dialog callback, so a confirmed refund
                // applies to the row that was tapped.
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_apply_for_refund:
                        XPopHelp.showCenter(activity, "确定申请退款？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The refund is requested only after confirmation, with an empty
                                // string as its second argument.
                                mPresenter.userOrderRefund(orderBean.getOrderNo(),"");
                            }
                        });
                        break;
                    case R.id.tv_evaluation:
                        EvaluationActivity.start(activity,orderBean.orderNo,String.valueOf(orderBean.courseId));
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                // Only rows whose status is exactly "ORDERFINISH" open the course details.
                if (TextUtils.equals("ORDERFINISH",orderBean.orderStatus)){
                    //订单完成
                    CourseDetailsActivity.start(activity,orderBean.courseId,-1,-1);
                }
            }
        });
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 and setting the flag makes the next response replace the
                // rows and end the refresh animation.
                pageNo = 1;
                isRefresh = true;
                mPresenter.userSuccessfulTradeOrder(pageNo,pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the response takes the append branch.
                pageNo++;
                mPresenter.userSuccessfulTradeOrder(pageNo,pageSize);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches page 1, so the list is reloaded whenever the fragment returns to
        // the front.
        pageNo = 1;
        mPresenter.userSuccessfulTradeOrder(pageNo,pageSize);
    }

    @Override
    public void showSuccessfulTradeOrderList(List<OrderBean> orderBeans) {
        if (pageNo == 1){
            //刷新或者第一次加载
            if (isRefresh){
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            // Page 1 replaces every row, including pages appended earlier.
            orderAdapter.setNewInstance(orderBeans);
        }else{
            //加载更多
            orderAdapter.addData(orderBeans);
            smRefreshLayout.finishLoadMore();
        }
        // Compares the page just returned with pageSize. For example, a page of 20 enables
        // load-more and 12, or none, disables it.
        if (orderBeans != null && orderBeans.size() >= pageSize){
            smRefreshLayout.setEnableLoadMore(true);
        }else{
            smRefreshLayout.setEnableLoadMore(false);
        }
        // The empty-state image and text are set only when the adapter holds no rows.
        if (orderAdapter.getData().isEmpty()){
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }

    @Override
    public void OderSuccessfulTradeUpdateView(String orderNo) {
        // Reloads page 1; the empty check below runs on the rows the adapter holds at this moment,
        // and orderNo isn't read.
        pageNo = 1;
        mPresenter.userSuccessfulTradeOrder(pageNo,pageSize);
        if (orderAdapter.getData().isEmpty()){
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }

}
