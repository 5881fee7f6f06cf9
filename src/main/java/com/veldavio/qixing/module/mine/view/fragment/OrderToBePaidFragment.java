/*
 * Lists the user's unpaid orders one page at a time and lets them cancel an order, pay it again or
 * open its evaluation. onResume, pull-to-refresh and load-more all ask the presenter for a page by
 * pageNo, and showToBePaidOrderList reads the same pageNo to decide between replacing and
 * appending rows. Paying goes from the method chooser to sendAgainPay, and showPay hands the reply
 * either to Alipay on a worker thread or to WeChat. An Alipay success returns through mHandler and
 * a WeChat success through onMessageEventBus, and each calls sendUpdate to reload the first page.
 * EventBus registration in processLogic is paired with unregistering in onDestroy.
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
import com.veldavio.qixing.module.mine.contract.OrderToBePaidFContract;
import com.veldavio.qixing.module.mine.presenter.OrderToBePaidFPresenter;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.util.XPopHelp;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderToBePaidFragment extends IBaseFragment<OrderToBePaidFPresenter> implements OrderToBePaidFContract.View {
    @BindView(R.id.rv_order_to_be_paid_list)
    RecyclerView rvOrderToBePaidList;
    /**
     * Created anew for each WeChat payment from the app id in the server's reply.
     */
    private IWXAPI api;


    private OrderAdapter orderAdapter;
    /**
     * Set only by pull-to-refresh, so the first-page reply knows to stop the refresh animation;
     * loads from onResume, removeOrder or sendUpdate leave it false.
     */
    private boolean isRefresh;
    /**
     * Page cursor shared with the list callback: it is read when the reply arrives, not when the
     * request is sent, to choose between replacing and appending.
     */
    int pageNo = 1;
    int pageSize = 20;
    @BindView(R.id.sm_refresh_layout)
    SmartRefreshLayout smRefreshLayout;
    private int mPosition;
    /**
     * Row tapped last; the confirm and payment callbacks read it only when they fire, so they act
     * on the most recently tapped row.
     */
    private OrderBean mOrderBean;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static OrderToBePaidFragment newInstance() {
        OrderToBePaidFragment fragmentPage = new OrderToBePaidFragment();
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
        return R.layout.fragment_order_to_be_paid;
    }

    /**
     * 获取Fragment的标题
     *
     * @return 需要填写对应的标题
     */
    @Override
    public String getTitleChar() {
        return "待支付";
    }

    @Override
    public OrderToBePaidFPresenter createPresenter() {
        return new OrderToBePaidFPresenter();
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 订单列表 RecycleView
        rvOrderToBePaidList.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Starts with no rows; showToBePaidOrderList fills it.
        orderAdapter = new OrderAdapter(getContext(), R.layout.recycle_item_order_course, null);
        ((SimpleItemAnimator) rvOrderToBePaidList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOrderToBePaidList.setAdapter(orderAdapter);
        // Needed for onMessageEventBus to receive PayEventBean; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        // Child views must be registered here before their taps reach onItemChildClick.
        orderAdapter.addChildClickViewIds(R.id.iv_cancel_order);
        orderAdapter.addChildClickViewIds(R.id.iv_payment_order, R.id.tv_evaluation);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mPosition = position;
                mOrderBean = (OrderBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_cancel_order:
                        // The cancel request goes out only when the confirm button is pressed.
                        XPopHelp.showCenter(activity, "确定取消订单？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelOrder(mOrderBean.getOrderNo());
                            }
                        });
                        break;
                    case R.id.iv_payment_order:
                        // Opens the payment chooser with the order's current price; the chosen
                        // type is sent with the order number, while the price the chooser passes
                        // back is not used.
                        ChoosePaymentMethodTip paymentMethodTip = (ChoosePaymentMethodTip) new XPopup.Builder(getContext())
                                .asCustom(new ChoosePaymentMethodTip(getContext(), mOrderBean.getCurrentPrice(), 0));
                        paymentMethodTip.show();
                        paymentMethodTip.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
                            @Override
                            public void setPayListenerListener(double price, String type) {
                                mPresenter.sendAgainPay(mOrderBean.orderNo, type);
                                paymentMethodTip.dismiss();
                            }
                        });
                        break;
                    case R.id.tv_evaluation:
                        EvaluationActivity.start(activity, mOrderBean.orderNo, String.valueOf(mOrderBean.courseId));
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrderBean orderBean = (OrderBean) adapter.getItem(position);
                // Only rows whose status is ORDERFINISH open the course details; taps on other
                // rows do nothing.
                if (TextUtils.equals("ORDERFINISH", orderBean.orderStatus)) {
                    CourseDetailsActivity.start(activity, orderBean.courseId, -1, -1);
                }
            }
        });
        smRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and marks isRefresh so the reply can finish
                // the refresh animation.
                pageNo = 1;
                isRefresh = true;
                mPresenter.userToBePaidOrder(pageNo, pageSize);
            }
        });
        smRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor moves before the request, so the reply sees pageNo above 1 and
                // appends.
                pageNo++;
                mPresenter.userToBePaidOrder(pageNo, pageSize);
            }
        });
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes it reloads page 1, so returning from another screen shows
        // the current orders.
        pageNo = 1;
        mPresenter.userToBePaidOrder(pageNo, pageSize);
    }

    @Override
    public void showToBePaidOrderList(List<OrderBean> orderBeans) {
        // Example: after onResume pageNo is 1, so the reply replaces all rows; after two
        // load-mores it is 3 and the reply is appended.
        if (pageNo == 1) {
            if (isRefresh) {
                isRefresh = false;
                smRefreshLayout.finishRefresh();
            }
            orderAdapter.setNewInstance(orderBeans);
            orderAdapter.replaceOrderAdapter(orderBeans);
        } else {
            // Appends the page, then gives replaceOrderAdapter the full list rather than only the
            // new rows.
            orderAdapter.addData(orderBeans);
            orderAdapter.replaceOrderAdapter(orderAdapter.getData());
            smRefreshLayout.finishLoadMore();
        }
        // Load-more stays on while the page just returned holds at least pageSize items. For
        // example, a page of 20 rows enables it and 12, or none, disable it.
        if (orderBeans != null && orderBeans.size() >= pageSize) {
            smRefreshLayout.setEnableLoadMore(true);
        } else {
            smRefreshLayout.setEnableLoadMore(false);
        }
        // Checks the whole list, not the last page, so an empty page 3 keeps earlier rows and
        // shows no empty view.
        if (orderAdapter.getData().isEmpty()) {
            orderAdapter.setEmptyView(R.layout.empty_view);
            ImageView iv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.order_empty);
            TextView tv_empty = orderAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tv_empty.setText("暂无订单");
        }
    }

    @Override
    public void removeOrder(String orderNo) {
        // Rather than removing the row locally, reloads page 1 from the presenter; orderNo is not
        // used.
        pageNo = 1;
        mPresenter.userToBePaidOrder(pageNo, pageSize);
    }

    @Override
    public void showPay(PayBean payBean) {
        // A non-null ali string selects Alipay; any other reply is treated as a WeChat payment.
        if (payBean.ali != null) {
            AliPay(payBean);
        } else {
            wxPay(payBean);
        }
    }

    private void wxPay(PayBean weChatPay) {
        api = WXAPIFactory.createWXAPI(getContext(), weChatPay.appId);
        // sendReq returns without the outcome; within this fragment a WeChat success is seen only
        // through onMessageEventBus.
        api.registerApp(weChatPay.appId);

        PayReq req = new PayReq();
        req.appId = weChatPay.appId;//你的微信appid
        req.partnerId = weChatPay.mchId;//商户号
        req.prepayId = weChatPay.prepay_id;//预支付交易会话ID
        req.packageValue = weChatPay.packageX;//扩展字段
        req.nonceStr = weChatPay.nonceStr;//随机字符串
        req.timeStamp = weChatPay.timeStamp;//时间戳
        req.sign = weChatPay.paySign;//签名
        api.sendReq(req);
    }

    /**
     * Tags Alipay result messages so mHandler can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 164;

    private void AliPay(PayBean weChatPay) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the user leaves the payment screen, so it runs on the new
                // thread; the result map reaches the main thread through mHandler.
                Map<String, String> result = alipay.payV2(weChatPay.ali, true);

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(PayEventBean payType) {
        // Events with isSuccess false leave the list unchanged.
        if (payType.isSuccess) {
            sendUpdate();
        }
    }

    private void sendUpdate() {
        // Both success paths call this on the main thread, so the Handler posts there; after 500
        // ms it reloads page 1 without touching isRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo = 1;
                mPresenter.userToBePaidOrder(pageNo, pageSize);
            }
        }, 500);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than 9000 leaves the list unchanged.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendUpdate();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in processLogic; without it EventBus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
