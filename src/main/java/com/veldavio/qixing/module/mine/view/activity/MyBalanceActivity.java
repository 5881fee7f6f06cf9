/*
 * Shows the user's coin balance and a two-column grid of recharge amounts. Tapping a fixed amount,
 * or entering one on the last tile, opens a payment-method tip through the adapter, and the amount
 * and type it reports go to the presenter's userRecharge. The presenter answers through showPay,
 * which starts Alipay on a background thread or sends a WeChat Pay request. After an Alipay
 * success, a WeChat PayEventBean, or any resume of the screen, userInfo is requested again after
 * 500 ms, and the reply arrives through updateUserBalance.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.PayEventBean;
import com.veldavio.qixing.module.course.bean.PayResult;
import com.veldavio.qixing.module.mine.adapter.MyBalanceAdapter;
import com.veldavio.qixing.module.mine.bean.MyBalanceBean;
import com.veldavio.qixing.module.mine.contract.MyBalanceContract;
import com.veldavio.qixing.module.mine.presenter.MyBalancePresenter;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;
import com.veldavio.qixing.widget.pop.CenterInputOtherMoneyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBalanceActivity extends IBaseActivity<MyBalancePresenter> implements MyBalanceContract.View {
    @BindView(R.id.activity_mine_balance_title)
    TitleToolBar activityMineBalanceTitle;
    @BindView(R.id.tv_number_of_my_balance)
    TextView tvNumberOfMyBalance;
    @BindView(R.id.rv_recharge_amount_of_money)
    RecyclerView rvRechargeAmountOfMoney;
    @BindView(R.id.tv_recharge_notice)
    TextView tvRechargeNotice;
    /**
     * Recharge tiles backing the adapter, filled once in initView. initListener uses the adapter
     * built there, so initView has to run first.
     */
    List<MyBalanceBean> list = new ArrayList<>();
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Tag set on the Alipay result message so handleMessage can tell it apart from any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 164;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by payV2, and PayResult wraps it to read the result
                // text and the status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On the success status the balance is reloaded after 500 ms rather than at
                    // once. Any other status leaves the screen unchanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.userInfo();
                        }
                    }, 500);
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                }
            }
        }
    };
    /**
     * Built anew for each WeChat payment in wxPay, and null until the first one.
     */
    private IWXAPI api;

    /**
     * Opens this screen with the balance string under "extra_balance". The shown figure is set by
     * updateUserBalance.
     */
    public static void start(Context context, String myBalance) {
        Intent intent = new Intent(context, MyBalanceActivity.class);
        intent.putExtra("extra_balance", myBalance);
        context.startActivity(intent);
    }

    @Override
    public MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEventBus receives
        // PayEventBean posts only while the screen exists.
        EventBus.getDefault().register(this);
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Two columns, so the six tiles form three rows.
        rvRechargeAmountOfMoney.setLayoutManager(new GridLayoutManager(this, 2));
        list.add(new MyBalanceBean("3币", 3, false));
        list.add(new MyBalanceBean("10币 ", 10, false));
        list.add(new MyBalanceBean("50币 ", 50, false));
        list.add(new MyBalanceBean("100币 ", 100, false));
        list.add(new MyBalanceBean("500币 ", 500, false));
        // The last tile is flagged as the other amount and carries money 0. The click handler asks
        // for a value instead of using that 0.
        list.add(new MyBalanceBean("其他金额", 0, true));
        myBalanceAdapter = new MyBalanceAdapter(R.layout.recycle_item_my_balance, list);
        rvRechargeAmountOfMoney.setAdapter(myBalanceAdapter);
        // The right icon of the title bar opens the balance detail list.
        activityMineBalanceTitle.setIvRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBalanceDetailActivity.start(MyBalanceActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        myBalanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MyBalanceBean item = (MyBalanceBean) adapter.getItem(position);
                // Fixed tiles pass their money straight to the tip. The other tile first shows an
                // input popup and opens the tip only once the popup reports an amount through
                // setShowPayListener.
                if (item.isOtherAmount()) {
                    //其他金额
                    XPopHelp.showInputOtherMoneyCenter(MyBalanceActivity.this, "取消", "确定", new CenterInputOtherMoneyView.ShowPayListener() {
                        @Override
                        public void setShowPayListener(double money) {
                            myBalanceAdapter.showChoosePaymentMethodTip(MyBalanceActivity.this, money);
                        }
                    });
                } else {
                    myBalanceAdapter.showChoosePaymentMethodTip(MyBalanceActivity.this, item.getMoney());
                }
            }
        });
        myBalanceAdapter.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
            @Override
            public void setPayListenerListener(double money, String type) {
                // The reported amount is divided by 100 before the presenter sees it, so 50
                // becomes 0.5. The type is passed unchanged.
                presenter.userRecharge(money / 100, type);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //充值成功回来再次请求接口
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.userInfo();
            }
        }, 500);

    }

    @Override
    public void showPay(PayBean bean) {
        // A non-null ali field selects Alipay. Any other bean is treated as WeChat, and its appId,
        // mchId, prepay and signature fields are used.
        if (bean.ali != null) {
            //ali支付
            AliPay(bean);
        } else {
            //微信支付
            wxPay(bean);
        }
    }

    @Override
    public void updateUserBalance(String balance_coin) {
        Log.e(TAG, "update My balance :" + balance_coin);
        // The balance string is shown as received, with no formatting.
        tvNumberOfMyBalance.setText(balance_coin);
    }

    private void wxPay(PayBean bean) {
        // The WeChat API object is built and registered with the appId from the server's bean
        // before the request is sent. sendReq hands the filled PayReq to WeChat.
        api = WXAPIFactory.createWXAPI(this, bean.appId);
        //注册app
        api.registerApp(bean.appId);
        // 将该app注册到微信
        PayReq request = new PayReq();//创建PayReq支付对象
        request.appId = bean.appId;   //appId
        request.partnerId = bean.mchId;   //商户id
        request.prepayId = bean.prepay_id;  //预支付交易会话ID
        request.packageValue = bean.packageX;  //扩展字段
        request.nonceStr = bean.nonceStr;   //随机字符串
        request.timeStamp = bean.timeStamp;  //时间戳
        request.sign = bean.paySign;     //签名
        api.sendReq(request);   //发送请求
    }

    private void AliPay(PayBean bean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyBalanceActivity.this);
                // payV2 blocks this thread until Alipay returns, so the result is posted to
                // mHandler instead of being handled here.
                Map<String, String> result = alipay.payV2(bean.ali, true);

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

    /**
     * 接收微信支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(PayEventBean payEventBean) {
        // Same 500 ms delayed userInfo as onResume. The event's contents are not read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.userInfo();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
