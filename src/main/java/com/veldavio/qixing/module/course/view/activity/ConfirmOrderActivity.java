/*
 * Shows a course order summary and runs its payment. When the presenter returns user info,
 * showBalance stores the balance and showOrder renders the course, its prices and the balance
 * hints. setBalance and setTotal recompute the balance line and the amount due whenever the coupon
 * or the balance toggle changes. The pay button sends the course, institution, coupon and pay type
 * to the presenter, either directly or after a payment-method popup, and showPay routes the reply
 * to Alipay, WeChat or a finished balance purchase. Completion comes back through the Alipay
 * handler or an EventBus PayEventBean, and both query the order status with the stored order
 * number after 500 ms.
 */
package com.veldavio.qixing.module.course.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.CourseEvent;
import com.veldavio.qixing.module.course.bean.PayBean;
import com.veldavio.qixing.module.course.bean.PayEventBean;
import com.veldavio.qixing.module.course.bean.PayResult;
import com.veldavio.qixing.module.course.contract.ConfirmOrderContract;
import com.veldavio.qixing.module.course.presenter.ConfirmOrderPresenter;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.pop.BottomCouponView;
import com.veldavio.qixing.widget.text.CountdownView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends IBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.riv_url)
    RoundedImageView mRivUrl;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_last_num)
    TextView mTvLastNum;
    @BindView(R.id.pb_schedule)
    ProgressBar mPbSchedule;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_cost_price)
    TextView mTvCostPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.group_time)
    Group mGroupTime;
    @BindView(R.id.countdown_time)
    CountdownView mCountdownTime;
    @BindView(R.id.tv_price_value)
    TextView mTvPriceValue;
    @BindView(R.id.tv_coupon_price_value)
    TextView mTvCouponPriceValue;
    @BindView(R.id.tv_price_num)
    TextView mTvPriceNum;
    @BindView(R.id.tv_real_value)
    TextView mTvRealValue;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;

    @BindView(R.id.tv_price_balance)
    TextView mTvPriceBalance;
    @BindView(R.id.iv_balance)
    ImageView mIvBalance;
    @BindView(R.id.tv_balance_key_value)
    TextView mTvBalanceKeyValue;

    /**
     * User balance in the same hundredths unit as the course prices, since setBalance and setTotal
     * compare the two directly; only showBalance sets it, so showOrder must run after it.
     */
    private double mBalance;

    /**
     * Course passed in by start and read in initView; the pricing and pay steps dereference it
     * without a null check.
     */
    private CourseDetailsBean mBean;
    /**
     * Coupon query paging: page 1 with a size of Integer.MAX_VALUE, so sendCoupon asks for every
     * coupon in a single page.
     */
    private int pageNo = 1;
    private int pageSize = Integer.MAX_VALUE;
    /**
     * Filled by showOrder from the intent extra, or an empty string when the extra is absent; at
     * pay time an empty value falls back to the course's own institutionId.
     */
    private String mInstitutionId;

    /**
     * 余额支付
     */
    private boolean isBalance = true;
    /**
     * 支付方式
     */
    private String payType = "BALANCE";
    /**
     * Coupon picked in the coupon popup, or null when none is picked; its couponPrice is
     * subtracted from currentPrice for every total, and its userCouponId goes with the payment, or
     * -1 when it is null.
     */
    private CourseDetailsBean.CouponListBean mCouponListBean;
    /**
     * Index of the chosen coupon, handed back to the popup so it can mark the earlier choice; -1
     * until the user picks one.
     */
    private int mCouponPosition = -1;
    /**
     * Set from the pay reply in showPay and read later when the order status is queried after an
     * Alipay or EventBus pay result.
     */
    private String mOrderNo;

    /**
     * Created anew for each WeChat payment, using the app id from the pay reply.
     */
    private IWXAPI api;

    private static final String EXTRA_COURSE_BEAN = "extra_course_bean";
    private static final String EXTRA_INSTITUTION_ID = "extra_institution_id";
    /**
     * True when the balance cannot cover the amount due; only setBalance writes it, and the pay
     * button reads it to force the payment-method popup.
     */
    private boolean isShowPay;

    /**
     * Launch entry point; the bean goes in as an extra that initView reads back with
     * getSerializableExtra, and institutionId may be null.
     */
    public static void start(Context context, CourseDetailsBean bean, String institutionId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(EXTRA_COURSE_BEAN, bean);
        intent.putExtra(EXTRA_INSTITUTION_ID, institutionId);
        context.startActivity(intent);
    }

    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // Paired with the unregister in onDestroy; it lets onMessageEventBus receive PayEventBean
        // posts.
        EventBus.getDefault().register(this);

        mBean = (CourseDetailsBean) getIntent().getSerializableExtra(EXTRA_COURSE_BEAN);
    }

    /**
     * Renders the order from mBean and mBalance, so it is only called from showBalance once the
     * balance is known.
     */
    private void showOrder() {
        mInstitutionId = getIntent().getStringExtra(EXTRA_INSTITUTION_ID);
        // Null becomes an empty string, which the pay step then treats as absent.
        mInstitutionId = mInstitutionId == null ? "" : mInstitutionId;

        GlideUtils.setImageView(this, mBean.courseImage, mRivUrl);
        mTvLabel.setText(TextUtils.equals(mBean.courseType, "LIVE") ? "直播课程" : "视频课程");
        mTvLabel.setBackgroundResource(TextUtils.equals(mBean.courseType, "LIVE") ? R.drawable.course_label_fc_shape : R.drawable.course_label_24_shape);

        if (TextUtils.equals(mBean.courseType, "LIVE")) {
            mTvTime.setText("开课时间: " + mBean.startTime);
        } else {
            // Video courses show a validity period instead of a start time; an effectiveDay of 0
            // means unlimited.
            mTvTime.setText(mBean.effectiveDay == 0 ? "有效期：无限制" : String.format("有效期：购买后%s天内有效", String.valueOf(mBean.effectiveDay)));
        }

        // A limitNum of 0 means no cap and hides both views. Example: limitNum 120 and orderNum 30
        // show 90 places left and a progress of 30 / 120 * 100 = 25.
        if (mBean.limitNum != 0) {
            mTvLastNum.setText(String.format("剩余%s个名额", (mBean.limitNum - mBean.orderNum) + ""));
            if (mBean.orderNum == 0) {
                mPbSchedule.setProgress(0);
            } else {
                mPbSchedule.setProgress((int) (mBean.orderNum / (double) mBean.limitNum * 100));
            }
        } else {
            mPbSchedule.setVisibility(View.GONE);
            mTvLastNum.setVisibility(View.GONE);
        }

        // Prices are in hundredths: a currentPrice of 1999 shows as ¥19.99, and 0 shows the free
        // label.
        if (mBean.currentPrice == 0) {
            mTvPrice.setText("免费");

        } else {
            //价格
            SpanUtils.with(mTvPrice)
                    .append("¥").setFontProportion(0.6f)
                    .append(String.format("%.2f", mBean.currentPrice / 100.0)).create();
        }

        SpanUtils.with(mTvCostPrice)
                .append("¥" + (String.format("%.2f", mBean.originalPrice / 100.0)))
                .setStrikethrough().create();

        mTvTitle.setText(mBean.courseTitle);
        mTvName.setText("讲师：" + mBean.userName);
        mTvSignNum.setText(TextUtils.equals(mBean.courseType, "LIVE") ? mBean.orderNum + "人已报名" : mBean.orderNum + "人已购买");

        // No coupon is chosen yet, so the discount is zero and the subtotal equals currentPrice.
        mTvCouponPriceValue.setText("-¥0.00");
        mTvPriceValue.setText("¥" + String.format("%.2f", (mBean.currentPrice / 100.0)));
        mTvPriceNum.setText("¥" + String.format("%.2f", (mBean.currentPrice / 100.0)));

        // setBalance must run before any pay click, since it sets isShowPay from the full price.
        setBalance(mBean.currentPrice);
        mGroupTime.setVisibility(View.GONE);
        //显示实际支付
        setTotal(mBean.currentPrice);
    }


    @Override
    public void showBalance(UserInfoBean bean) {
        mBalance = bean.balance;
        showOrder();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Starts the chain: the presenter's user info reply arrives in showBalance, which stores
        // the balance and renders the order.
        presenter.sendUserInfo();
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.v_coupon_bg, R.id.v_pay_bg, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The presenter answers through showCoupon with the coupons for this course,
            // institution and price.
            case R.id.v_coupon_bg:
                //选择优惠劵
                presenter.sendCoupon(pageNo, pageSize, mBean.courseId, mInstitutionId, mBean.currentPrice);
                break;
            case R.id.v_pay_bg:
                //选择余额支付
                if (mBean.currentPrice != 0) {
                    isBalance = !isBalance;
                    mIvBalance.setImageResource(isBalance ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
                    if (mCouponListBean == null) {
                        setTotal(mBean.currentPrice);
                    } else {
                        //有优惠劵
                        setTotal(mBean.currentPrice - mCouponListBean.couponPrice);
                    }
                }
                break;
            case R.id.btn_pay:
                //立即支付
                double currentPrice = mBean.currentPrice;
                if (mCouponListBean != null) {
                    currentPrice = mBean.currentPrice - mCouponListBean.couponPrice;
                }
                // There are three paths. A short balance or an unchecked balance both open the
                // payment-method popup and send the chosen type with the current isBalance flag.
                // Otherwise the order is paid with payType BALANCE and the balance flag forced to
                // true.
                if (isShowPay) {
                    //余额不足,弹出支付方式
                    XPopHelp.showPay(ConfirmOrderActivity.this, currentPrice, 0, new ChoosePaymentMethodTip.PayListener() {
                        @Override
                        public void setPayListenerListener(double price, String type) {
                            presenter.coursePay(mBean.courseId,
                                    mInstitutionId == null || mInstitutionId.isEmpty() ? mBean.institutionId : mInstitutionId,
                                    mCouponListBean == null ? -1 : mCouponListBean.userCouponId,
                                    type, isBalance);
                        }
                    });
                } else {
                    if (!isBalance) {
                        //未选余额支付,弹出支付方式
                        XPopHelp.showPay(ConfirmOrderActivity.this, currentPrice, 0, new ChoosePaymentMethodTip.PayListener() {
                            @Override
                            public void setPayListenerListener(double price, String type) {
                                presenter.coursePay(mBean.courseId,
                                        mInstitutionId == null || mInstitutionId.isEmpty() ? mBean.institutionId : mInstitutionId,
                                        mCouponListBean == null ? -1 : mCouponListBean.userCouponId,
                                        type, isBalance);
                            }
                        });
                    } else {
                        //存在余额
                        presenter.coursePay(mBean.courseId,
                                mInstitutionId == null || mInstitutionId.isEmpty() ? mBean.institutionId : mInstitutionId,
                                mCouponListBean == null ? -1 : mCouponListBean.userCouponId,
                                payType, true);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showCoupon(List<CourseDetailsBean.CouponListBean> list) {
        // Passing mCouponPosition lets the popup mark the previous choice. Picking a coupon
        // updates the name, discount and subtotal, then recomputes the total and the balance hint
        // from the discounted price, so isShowPay follows the coupon. Example: a price of 5000
        // with a 1000 coupon shows -¥10.00 and a subtotal of ¥40.00.
        XPopHelp.showCoupon(this, mCouponPosition, true, list,
                new BottomCouponView.onItemCouponListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, BottomCouponView couponView) {
                        mCouponPosition = position;
                        mCouponListBean = (CourseDetailsBean.CouponListBean) adapter.getItem(position);
                        // 优惠劵名称
                        mTvCouponName.setText(mCouponListBean.title);
                        mTvCouponPriceValue.setText("-¥" + String.format("%.2f", (mCouponListBean.couponPrice / 100.0)));
                        mTvPriceNum.setText("¥" + String.format("%.2f", (mBean.currentPrice - mCouponListBean.couponPrice) / 100.0));

                        //设置实际需要支付
                        setTotal(mBean.currentPrice - mCouponListBean.couponPrice);
                        //提示余额
                        setBalance(mBean.currentPrice - mCouponListBean.couponPrice);

                        couponView.dismiss();
                    }
                });
    }

    /**
     * 设置余额提示
     */
    private void setBalance(double price) {
        // Sets isShowPay for the pay button along with the balance label; an equal amount counts
        // as enough. Example: a balance of 2500 against a price of 3000 shows 25.00 with the
        // shortfall note and sets isShowPay.
        if (mBalance >= price) {
            isShowPay = false;
            mTvPriceBalance.setText("余额" + String.format("%.2f", mBalance / 100f) + "币");
        } else {
            isShowPay = true;
            mTvPriceBalance.setText("余额" + String.format("%.2f", ((mBalance / 100f))) + "币（不足支付）");
        }
    }

    /**
     * 真实支付
     */
    private void setTotal(double price) {
        // Splits the price between balance and other payment for display. Example with balance 500
        // and price 1200: with balance on, the balance line shows ¥-5.00 and 7.00 is due; with it
        // off, ¥-0.00 and 12.00. With balance 2000 and balance on, it shows ¥-12.00 and 0.00 is
        // due.
        if (mBalance >= price) {
            //余额充足
            if (isBalance) {
                //余额支付
                mTvBalanceKeyValue.setText("¥-" + String.format("%.2f", (price / 100)));
                SpanUtils.with(mTvRealValue)
                        .append("¥").setFontProportion(0.6f)
                        .append("0.00").create();
            } else {
                mTvBalanceKeyValue.setText("¥-0.00");
                SpanUtils.with(mTvRealValue)
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", (price / 100))).create();
            }
        } else {
            //余额不足
            if (isBalance) {
                mTvBalanceKeyValue.setText("¥-" + String.format("%.2f", (mBalance / 100f)));
                SpanUtils.with(mTvRealValue)
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", ((price - mBalance) / 100))).create();
            } else {
                mTvBalanceKeyValue.setText("¥-0.00");
                SpanUtils.with(mTvRealValue)
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", (price / 100))).create();
            }
        }
    }


    @Override
    public void showPay(PayBean bean) {
        // The path is chosen by which field is present: an ali string means Alipay, otherwise an
        // appId means WeChat. Neither means the balance covered the order, so a CourseEvent is
        // posted and the screen closes.
        mOrderNo = bean.orderNo;
        if (bean.ali != null) {
            //支付宝支付
            AliPay(bean);
        } else if (bean.appId != null) {
            // 微信支付
            wxPay(bean);
        } else {
            //余额支付
            EventBus.getDefault().post(new CourseEvent());
            finish();
        }
    }

    /**
     * 微信
     */
    private void wxPay(PayBean bean) {
        // The SDK object is built and registered with the reply's app id, then each signing field
        // of the reply is copied into the PayReq before it is sent.
        api = WXAPIFactory.createWXAPI(this, bean.appId);
        api.registerApp(bean.appId);
        PayReq request = new PayReq();
        request.appId = bean.appId;
        request.partnerId = bean.mchId;
        request.prepayId = bean.prepay_id;
        request.packageValue = bean.packageX;
        request.nonceStr = bean.nonceStr;
        request.timeStamp = bean.timeStamp;
        request.sign = bean.paySign;
        api.sendReq(request);
    }

    //支付宝内容
    private static final int SDK_PAY_FLAG = 164;


    /**
     * Created with the thread that constructs the activity, so handleMessage runs there and can
     * touch views and the presenter; AliPay's worker thread sends its result map here, tagged with
     * SDK_PAY_FLAG.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only a status of exactly "9000" leads to the order-status query, 500 ms
                    // later, with mOrderNo; any other status, null included, shows the failure
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //发送订单状态
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.sendOrderStatus(mOrderNo);
                            }
                        }, 500);
                    } else {
                        showToast("交易失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 is called on a new thread, off the main thread; its result map is handed back through
     * mHandler instead of being handled here.
     */
    private void AliPay(PayBean bean) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(bean.ali, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(PayEventBean bean) {
        //发送订单状态
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread, as the subscription asks; like the Alipay path it waits 500
            // ms and then asks the presenter for the status of mOrderNo.
            @Override
            public void run() {
                presenter.sendOrderStatus(mOrderNo);
            }
        }, 500);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops holding and calling this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
