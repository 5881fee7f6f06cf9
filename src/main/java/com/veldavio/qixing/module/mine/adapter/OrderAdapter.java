/*
 * Binds each course order to its list row: course label, prices, validity or live start time, a
 * status area and action buttons chosen by order status. The data constructor builds
 * orderCountDownTimes, one entry per order in list order, and starts a one-second timer that
 * lowers each pending entry's remaining time and asks the adapter to rebind that row. On
 * rebinding, a NONPAYMENT row reads its entry by adapter position. It then shows the minutes and
 * seconds left or, once one second or less remains, posts an OrderMsgEvent on EventBus. The
 * countdown list and the item list therefore have to stay the same length and order, which
 * replaceOrderAdapter is there to keep when the data changes.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.OrderBean;
import com.veldavio.qixing.module.mine.bean.OrderCountDownTime;
import com.veldavio.qixing.module.mine.event.OrderMsgEvent;
import com.veldavio.qixing.module.mine.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 我的订单adapter
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private static final String TAG = "OrderAdapter";

    /**
     * Used by Glide and cast to Activity by the timer; the constructor sets it and
     * onCreateViewHolder overwrites it with the parent view's context.
     */
    private Context mContext;
    /**
     * Remaining pay time per order, indexed like the adapter's items; the values are milliseconds,
     * since the timer takes 1000 off each second.
     */
    private List<OrderCountDownTime> orderCountDownTimes = new ArrayList<>();

    /**
     * The countdown list is built before the timer starts, so the first tick, which runs at once,
     * already sees every entry.
     */
    public OrderAdapter(Context context, int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        getCountDownTimes(data);
        startCountDownTime();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Rows are bound with the RecyclerView's own context, and Glide ties its image loads to
        // it.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Builds neither countdowns nor a timer, and leaves mContext null until the first view holder
     * is created.
     */
    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderBean order) {
        if (order != null) {
            //状态栏配置
            TextView textView = helper.getView(R.id.tv_cost_price);
            // setFlags replaces all of the paint's flags with strike-through alone; the SpanUtils
            // call below strikes the same text again.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            setCourseTypeView(helper, order); //设置视频课程，直播课程
            setOrderTypeView(helper, order); //设置订单状态
            //左上角头部订单号，下单时间
            if (!TextUtils.isEmpty(order.getOrderNo())) {
                helper.setText(R.id.tv_order_no, "订单号: " + order.getOrderNo());
            } else {
                helper.setText(R.id.tv_order_no, "订单号: ");
            }
            if (!TextUtils.isEmpty(order.getCreateTime())) {
                helper.setText(R.id.tv_order_time, "下单时间: " + order.getCreateTime());
            } else {
                helper.setText(R.id.tv_order_time, "下单时间: ");
            }
            //左边图片
            RoundedImageView roundedImageView = helper.getView(R.id.riv_url);
            if (!TextUtils.isEmpty(order.getCourseImage())) {
                Glide.with(mContext).load(order.getCourseImage()).into(roundedImageView);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(roundedImageView);
            }
            //课程标题
            if (!TextUtils.isEmpty(order.getCourseTitle())) {
                helper.setText(R.id.tv_title, order.getCourseTitle());
            } else {
                helper.setText(R.id.tv_title, "");
            }
            //老师名字
            if (!TextUtils.isEmpty(order.getUserName())) {
                helper.setText(R.id.tv_name, "讲师：" + order.getUserName());
            } else {
                helper.setText(R.id.tv_name, "讲师：");
            }
            //课程原价
            SpanUtils.with(helper.getView(R.id.tv_cost_price))
                    .append("¥" + String.format("%.2f", order.originalPrice / 100))
                    .setStrikethrough().create();
            //课程现价
            if (order.getCurrentPrice() == 0) {
                helper.setText(R.id.tv_price, "免费");
            } else {
                // A non-zero price is divided by 100 and shown with two decimals after a smaller
                // yen sign; a stored 0 shows 免费 instead.
                SpanUtils.with(helper.getView(R.id.tv_price))//设置当前价格
                        .append("¥").setFontProportion(0.6f)
                        .append(String.format("%.2f", order.getCurrentPrice() / 100)).create();
            }

            // LIVE courses show sign-ups and start time; every other type shows purchases and
            // validity, where effectiveDay 0 means no limit.
            if (TextUtils.equals(order.courseType, "LIVE")) {
                //报名人数信息
                helper.setText(R.id.tv_sign_num, order.orderNum + "人已报名");
                //开播时间
                helper.setText(R.id.tv_term_of_validity, "开播时间: " + order.startTime);
            } else {
                //报名人数信息
                helper.setText(R.id.tv_sign_num, order.orderNum + "人已购买");
                //课程有效期
                if (order.effectiveDay == 0) {
                    helper.setText(R.id.tv_term_of_validity, "有效期：无限制");
                } else {
                    // With effectiveDay 30 the text reads 有效期：购买后30天内有效.
                    helper.setText(R.id.tv_term_of_validity,
                            String.format("有效期：购买后%s天内有效", String.valueOf(order.effectiveDay)));
                }
            }
            //订单总价，优惠，实付
            SpanUtils.with(helper.getView(R.id.tv_order_price))
                    .append("总价¥" + String.format("%.2f", (double) order.orderPrice / 100))
                    .append("，优惠¥" + String.format("%.2f", (double) order.discountPrice / 100))
                    .append("，实付").append("¥" + String.format("%.2f", (double) order.totalPrice / 100))
                    .setForegroundColor(Color.parseColor("#FF6806"))
                    .create();
            //设置评价按钮
            if(order.commentStatus == null || order.commentStatus.isEmpty() || !TextUtils.equals("WAIT_COMMENT", order.commentStatus)){
                // The evaluate button shows only when commentStatus is exactly WAIT_COMMENT; null,
                // empty or any other value hides it.
                helper.setGone(R.id.tv_evaluation, true);
            }else if(TextUtils.equals("WAIT_COMMENT", order.commentStatus)){
                helper.setGone(R.id.tv_evaluation, false);
            }
        } else {
            Log.e(TAG, "order is null");
        }
    }

    /**
     * 设置课程类型
     * @param helper helper
     * @param order order
     */
    private void setCourseTypeView(BaseViewHolder helper, OrderBean order) {
        //LIVE, 直播课 VIDEO视频课
        switch (order.getCourseType()) {
            // getCourseType must not be null, since a switch on a null String throws
            // NullPointerException; types other than VIDEO and LIVE leave the label untouched.
            case "VIDEO":
                helper.setText(R.id.tv_label, "视频课程").setBackgroundResource(R.id.tv_label, R.drawable.course_label_24_shape);
                break;
            case "LIVE":
                helper.setText(R.id.tv_label, "直播课程").setBackgroundResource(R.id.tv_label, R.drawable.course_label_fc_shape);
                break;
            default:
                break;
        }
    }

    /**
     * 设置订单状态
     * @param helper helper
     * @param order order
     */
    private void setOrderTypeView(BaseViewHolder helper, OrderBean order) {
        //订单状态         NONPAYMENT(待支付), ORDERFINISH(完成交易), CANCEL(取消交易), REFUND(退款)
        switch (order.getOrderStatus()) {
            //等待付款
            case "NONPAYMENT":
                // Pending payment shows the status bar with countdown text and the pay and cancel
                // buttons, and hides the success mark and the delete and refund buttons.
                helper.setGone(R.id.cl_transaction_type, false);
                helper.setText(R.id.tv_transaction_type, "待支付");
                helper.setTextColorRes(R.id.tv_transaction_type, R.color.colorF9);
                try {
                    // The countdown is looked up by adapter position, so it is right only while
                    // orderCountDownTimes is in the same order as the items; a position past its
                    // end is logged and the countdown text is left as it was.
                    if (helper.getAdapterPosition() < orderCountDownTimes.size()) {
                        setCountDownTime(helper, orderCountDownTimes.get(helper.getAdapterPosition()));
                    } else {
                        Log.e(TAG, "orderCountDownTimes position: " + helper.getAdapterPosition() + "is null");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                helper.setTextColorRes(R.id.tv_transaction_type_content, R.color.colorFD);
                helper.setGone(R.id.iv_successful_trade, true);
                helper.setGone(R.id.iv_payment_order, false);
                helper.setGone(R.id.iv_cancel_order, false);
                helper.setGone(R.id.iv_delete_order, true);
                helper.setGone(R.id.iv_apply_for_refund, true);
                break;
            case "ORDERFINISH":
                //可退款时显示申请退款
                helper.setGone(R.id.cl_transaction_type, true);
                // A finished order hides the status bar and shows the success mark; the refund
                // button appears only when getRefundStatus is true.
                helper.setGone(R.id.iv_successful_trade, false);
                helper.setGone(R.id.iv_payment_order, true);
                helper.setGone(R.id.iv_cancel_order, true);
                helper.setGone(R.id.iv_delete_order, true);
                if (order.getRefundStatus()) {
                    helper.setGone(R.id.iv_apply_for_refund, false);
                } else {
                    helper.setGone(R.id.iv_apply_for_refund, true);
                }
                break;
            default:
                // CANCEL and REFUND put their time into the content text; any other status gets
                // 交易关闭, and in all three cases only the delete button stays visible.
                String transactionType;
                if (TextUtils.equals("CANCEL", order.getOrderStatus())) {
                    helper.setText(R.id.tv_transaction_type_content, order.cancelTime != null ? order.cancelTime : "");
                    transactionType = "取消订单";
                } else if (TextUtils.equals("REFUND", order.getOrderStatus())) {
                    helper.setText(R.id.tv_transaction_type_content, order.refundTime != null ? order.refundTime : "");
                    transactionType="已退款";
                } else {
                    transactionType = "交易关闭";
                }
                helper.setGone(R.id.iv_successful_trade, true);
                helper.setGone(R.id.cl_transaction_type, false);
                helper.setText(R.id.tv_transaction_type, transactionType);
                helper.setTextColorRes(R.id.tv_transaction_type, R.color.colorCA);
                helper.setTextColorRes(R.id.tv_transaction_type_content, R.color.colorCA);
                helper.setGone(R.id.iv_payment_order, true);
                helper.setGone(R.id.iv_cancel_order, true);
                helper.setGone(R.id.iv_delete_order, false);
                helper.setGone(R.id.iv_apply_for_refund, true);
                break;
        }
    }

    /**
     * 开始倒计时（在创建Adapter时开启）
     */
    private void startCountDownTime() {
        // The timer ticks every 1000 ms from creation on a background thread until the screen is
        // destroyed. The work is posted to the UI thread because the list and notifyItemChanged
        // must be used there. mContext must be an Activity for the cast.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The check runs on the timer thread before anything is posted, and cancelling
                // here is the only thing that stops the ticks.
                if (((Activity) mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //任务主体
                        for (int i = 0; i < orderCountDownTimes.size(); i++) {
                            // Entries at 1000 ms or less, including the 0 given to orders without
                            // a countdown, are skipped and never refreshed. Both branches call
                            // notifyItemChanged(i), so each row with time left is rebound every
                            // tick, with i taken as the adapter position. For 2500: tick one
                            // leaves 1500, sets the flag and rebinds; tick two leaves 500, clears
                            // the flag and rebinds, so the row binds at 500 and posts the expiry
                            // event.
                            long orderTime = orderCountDownTimes.get(i).getUseTime();
                            if (orderTime > 1000) {
                                orderTime = orderTime - 1000;
                                orderCountDownTimes.get(i).setUseTime(orderTime);
                                //剩余1秒时，重置标记并刷新
                                if (orderTime <= 1000 && orderCountDownTimes.get(i).isTimeFlag()) {
                                    orderCountDownTimes.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    orderCountDownTimes.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 重构orderAdapter
     * @param data List<OrderBean>
     */
    public void replaceOrderAdapter(List<OrderBean> data) {
        // Only the countdowns are rebuilt; the adapter's item list is not changed here, so the
        // same list must also be given to the adapter to keep positions matching.
        orderCountDownTimes.clear();
        getCountDownTimes(data);
    }

    /**
     * 根据订单列表生成倒计时数据
     * @param data List<OrderBean>
     */
    private void getCountDownTimes(@Nullable List<OrderBean> data) {
        if (data != null && data.size() != 0) {
            // Adds exactly one entry per order, using 0 when there is no countdown string, so
            // entry i always belongs to item i.
            for (OrderBean order : data) {
                if (!TextUtils.isEmpty(order.getCountDown())) {
                    orderCountDownTimes.add(new OrderCountDownTime(DateUtil.transTimeToLong(order.getCountDown()), order.getOrderNo()));
                } else {
                    orderCountDownTimes.add(new OrderCountDownTime(0, order.getOrderNo()));
                }
            }
        } else {
            // Null or empty data adds nothing; after replaceOrderAdapter the list is then empty,
            // and no row shows a countdown.
            Log.e(TAG, "List<OrderBean> is null or empty");
        }
    }


    /**
     *  设置待支付倒计时
     */
    private void setCountDownTime(@NotNull BaseViewHolder helper, @NotNull  OrderCountDownTime orderCountDownTime) throws ParseException {
        long countDownTimes = orderCountDownTime.getUseTime();
        // Over 1000 ms shows whole seconds, e.g. 65500 ms gives 65. Otherwise the order is treated
        // as timed out: an OrderMsgEvent carrying this entry is posted and the text says the pay
        // time has passed, and this happens again on every later bind of the row.
        if (countDownTimes > 1000) {
            setCountDownTimeShow(countDownTimes / 1000, helper);
        } else {
            //订单超时取消
            OrderMsgEvent orderMsgEvent = new OrderMsgEvent();
            orderMsgEvent.setOrderCountDownTime(orderCountDownTime);
            EventBus.getDefault().post(orderMsgEvent);
            helper.setText(R.id.tv_transaction_type_content, "待支付时间已过");
        }
    }

    /**
     * 设置倒计时文字
     */
    private void setCountDownTimeShow(long time, BaseViewHolder helper) {
        // time is in seconds. For 65: minute 1, second 5, then one second is taken off, giving
        // 01分04秒. For 120: second 0 drops to -1 and borrows from the minutes, giving 01分59秒.
        int hour = (int) (time / 3600);
        int minute = (int) ((time / 60) % 60);
        int second = (int) (time % 60);
        long day = hour / 24;
        second--;
        if (second < 0) {
            second = 59;
            minute--;
            if (minute < 0) {
                hour--;
                minute = 59;
            }
        }
        String HOUR;
        String MINUTE;
        String SECOND;
        // Each part is zero-padded to two digits. Only minutes and seconds reach the text, and
        // minute is taken mod 60, so 3725 seconds shows 02分04秒.
        if (hour < 10) {
            HOUR = "0" + hour;
        } else {
            HOUR = "" + hour;
        }
        if (minute < 10) {
            MINUTE = "0" + minute;
        } else {
            MINUTE = "" + minute;
        }
        if (second < 10) {
            SECOND = "0" + second;
        } else {
            SECOND = "" + second;
        }
        helper.setText(R.id.tv_transaction_type_content, MINUTE + "分" + SECOND +
                "秒后自动取消");
    }
}
