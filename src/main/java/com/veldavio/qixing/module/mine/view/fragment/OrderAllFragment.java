/*
 * Shows a paged, pull-to-refresh list of all the user's orders and lets each row start a refund,
 * delete, cancel, repayment or evaluation through the presenter. Refresh, load-more, onResume and
 * status callbacks set pageNo and isRefresh. showAllOrderList reads them when the response arrives
 * to decide whether to replace or append rows and which SmartRefreshLayout animation to finish.
 * Row buttons store the tapped order in mOrderBean, and confirmation dialogs then call the
 * presenter; status callbacks reload page 1, while a delete removes the row locally. Repayment
 * sends the presenter's PayBean to Alipay on a worker thread, with the result posted back through
 * mHandler, or to WeChat, whose outcome arrives as a PayEventBean on EventBus. Either success
 * triggers a delayed reload, and the EventBus registration in processLogic is undone in onDestroy.
 */
package com.veldavio.qixing.module.mine.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.PayEventBean;
import com.veldavio.qixing.module.course.bean.PayResult;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.message.util.XLinearLayoutManager;
import com.veldavio.qixing.module.mine.adapter.OrderAdapter;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.contract.OrderAllFContract;
import com.veldavio.qixing.module.mine.presenter.OrderAllFPresenter;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.util.XPopHelp;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends IBaseFragment<OrderAllFPresenter> implements OrderAllFContract.View{
    private static final String TAG = "OrderAllFragment";

    @BindView(R.id.rv_order_all_list)
    RecyclerView rvOrderAllList;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    /**
     * 1-based page index, read by showAllOrderList when a response comes back rather than saved
     * with the request. A load-more that overlaps a reset to 1 therefore changes how that response
     * is handled.
     */
    int pageNo = 1;
    /**
     * Besides being the request size, this is the page's row count at or above which load-more is
     * enabled in showAllOrderList.
     */
    int pageSize = 20;
    private IWXAPI api;
    /**
     * Set only by pull-to-refresh, so showAllOrderList calls finishRefresh only when the refresh
     * animation is running; loads from onResume and the status callbacks leave it false.
     */
    private boolean isRefresh;
    private OrderAdapter orderAdapter;
    /**
     * Overwritten on every child click; the dialog callbacks read it when the user confirms, so
     * they act on the most recently tapped row.
     */
    private OrderBean mOrderBean;
    /**
     * Code the Alipay worker thread puts on its Message and mHandler matches; only the agreement
     * between the two matters.
     */
    private static final int SDK_PAY_FLAG = 164;
    private int mPosition;
    public static OrderAllFragment newInstance() {
        OrderAllFragment fragment = new OrderAllFragment();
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
        return R.layout.fragment_order_all;
    }

    @Override
    public String getTitleChar() {
        return "全部";
    }

    @Override
    public OrderAllFPresenter createPresenter() {
        return new OrderAllFPresenter();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rvOrderAllList.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Starts with no data; rows arrive through showAllOrderList after onResume's request.
        orderAdapter = new OrderAdapter(getContext(), R.layout.recycle_item_order_course, null);
        ((SimpleItemAnimator) rvOrderAllList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderAllList.setAdapter(orderAdapter);
        // Registered here and unregistered in onDestroy, so pay events reach this fragment while
        // it exists even if it isn't resumed.
        EventBus.getDefault().register(this); // 注册EventBus
    }

    @Override
    protected void setListener() {
        // Only views whose ids are registered here forward clicks to the child-click listener
        // below.
        orderAdapter.addChildClickViewIds(R.id.iv_apply_for_refund,R.id.iv_delete_order,R.id.iv_cancel_order,R.id.tv_evaluation,R.id.iv_payment_order);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // mPosition and mOrderBean are both set before the switch, so every case and its
                // later callback see this row.
                mPosition = position;
                mOrderBean = (OrderBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_apply_for_refund:
                        // The refund request goes out only from the dialog's confirm button, with
                        // an empty string as its second argument.
                        XPopHelp.showCenter(activity, "确定申请退款？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.userOrderRefund(mOrderBean.getOrderNo(),"");
                            }
                        });
                        break;
                    case R.id.iv_delete_order:
                        XPopHelp.showCenter(activity, "确定删除订单？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteOrder(mOrderBean.getOrderNo());
                            }
                        });
                        break;
                    case R.id.iv_cancel_order:
                        XPopHelp.showCenter(activity, "确定取消订单？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelOrder(mOrderBean.getOrderNo());
                            }
                        });
                        break;
                    case R.id.iv_payment_order:
                        // The popup receives the order's current price and 0; once a pay type is
                        // picked, the order number and that type go to sendAgainPay, whose PayBean
                        // comes back through showPay.
                        ChoosePaymentMethodTip paymentMethodTip = (ChoosePaymentMethodTip) new XPopup.Builder(getContext())
                                .asCustom(new ChoosePaymentMethodTip(getContext(),mOrderBean.getCurrentPrice(),0));
                        paymentMethodTip.show();
                        paymentMethodTip.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
                            @Override
                            public void setPayListenerListener(double price, String payType) {
                                mPresenter.sendAgainPay(mOrderBean.orderNo,payType);
                                paymentMethodTip.dismiss();
                            }
                        });
                        break;
                    case R.id.tv_evaluation:
                        EvaluationActivity.start(activity, mOrderBean.orderNo,String.valueOf(mOrderBean.courseId));
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                // Only rows whose status is exactly "ORDERFINISH" open the course details; taps on
                // any other row do nothing.
                if (TextUtils.equals("ORDERFINISH",orderBean.orderStatus)){
                    //订单完成
                    CourseDetailsActivity.start(activity,orderBean.courseId,-1,-1);
                }
            }
        });
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 and flagging the refresh makes showAllOrderList replace the
                // list and stop the refresh animation.
                pageNo = 1;
                isRefresh = true;
                mPresenter.userAllOrder(pageNo,pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so showAllOrderList sees pageNo greater than 1
                // and appends instead of replacing.
                pageNo++;
                mPresenter.userAllOrder(pageNo,pageSize);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list is refetched whenever the fragment comes back
        // to the front; isRefresh is left as it was.
        pageNo = 1;
        mPresenter.userAllOrder(pageNo,pageSize);
    }

    @Override
    public void showAllOrderList(List<OrderBean> orderBeans) {
        if (pageNo == 1){
            //刷新或者第一次加载
            if (isRefresh){
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            // Page 1 replaces all rows, so earlier appended pages are dropped.
            orderAdapter.setNewInstance(orderBeans);
            // Both branches pass replaceOrderAdapter the adapter's full row list: here the new
            // page, below the list after appending.
            orderAdapter.replaceOrderAdapter(orderBeans);


        }else{
            //加载更多
            orderAdapter.addData(orderBeans);
            orderAdapter.replaceOrderAdapter(orderAdapter.getData());
            smRefreshLayout.finishLoadMore();
        }
        // Uses the size of the last page, not the total rows held. A page of 20 enables
        // load-more; a page of 15, or none, disables it.
        if (orderBeans != null && orderBeans.size() >= pageSize){
            smRefreshLayout.setEnableLoadMore(true);
        }else{
            smRefreshLayout.setEnableLoadMore(false);
        }
        // The empty view is set only when no rows remain, such as when page 1 comes back empty.
        if (orderAdapter.getData().isEmpty()){
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }

    @Override
    public void updateOrderStatus(String orderNo) {
        // Instead of patching one row, reloads page 1 from the server; the orderNo argument isn't
        // read.
        pageNo = 1;
        mPresenter.userAllOrder(pageNo,pageSize);
    }


    @Override
    public void deleteOrderStatus(String orderNo) {
        // Removes only the first row with a matching order number. The break ends the for-each
        // right after the removal, because stepping on through a list changed mid-loop would fail.
        for (OrderBean orderBean :orderAdapter.getData()) {
            if (orderBean.getOrderNo().equals(orderNo)) {
                orderAdapter.getData().remove(orderBean);
                break;
            }
        }
        // Redraws the whole list with no new request, so pageNo and the loaded pages stay as they
        // are.
        orderAdapter.notifyDataSetChanged();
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
        // Same reload of page 1 as updateOrderStatus; orderNo isn't read.
        pageNo = 1;
        mPresenter.userAllOrder(pageNo,pageSize);
    }

    @Override
    public void showPay(PayBean payBean) {
        // A non-null ali string selects Alipay; otherwise the WeChat fields of the same PayBean
        // are used.
        if (payBean.ali != null) {
            AliPay(payBean);
        } else {
            wxPay(payBean);
        }
    }
    private void wxPay(PayBean payBean) {
        // Creates and registers an API object for the app id the server returned before sending
        // the request; each payment replaces the stored api.
        api = WXAPIFactory.createWXAPI(getContext(), payBean.appId);
        api.registerApp(payBean.appId);
        PayReq payRequest = new PayReq();
        // Each PayReq field is copied from the PayBean as returned, including the server-made
        // signature.
        payRequest.appId = payBean.appId;
        payRequest.partnerId = payBean.mchId;
        payRequest.prepayId = payBean.prepay_id;
        payRequest.packageValue = payBean.packageX;
        payRequest.nonceStr = payBean.nonceStr;
        payRequest.timeStamp = payBean.timeStamp;
        payRequest.sign = payBean.paySign;
        api.sendReq(payRequest);
    }
    private void AliPay(PayBean payBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, so it runs on this new thread and
                // hands its result map to mHandler rather than touching views here.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payBean.ali, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in processLogic.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(PayEventBean event){
        // Only successful WeChat results reload the list; failures are ignored.
        if (event.isSuccess){
            sendUpdate();
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only a result status equal to "9000" triggers the reload; any other status
                    // is dropped without feedback.
                    if (TextUtils.equals(payResult.getResultStatus(),"9000"))
                        sendUpdate();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 延迟刷新
     */
    private void sendUpdate(){
        // Waits 500 ms, then reloads page 1 through a new Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = 1;
                mPresenter.userAllOrder(pageNo,pageSize);
            }
        },500);
    }


}
