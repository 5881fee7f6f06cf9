/*
 * Exercises the order confirmation screen against the test backend. Each test logs in, fetches a
 * course's details through the app's own Retrofit service, and opens ConfirmOrderActivity with
 * them. It then taps through payment and reads the server's stored rows to see what the payment
 * changed. A balance payment finishes the screen. When the balance cannot cover the price, a
 * method popup leads to Alipay or WeChat, and WeChat's result is fed in through
 * WXPayEntryActivity, which posts it on EventBus for the waiting screen.
 */
package com.veldavio.qixing.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.view.activity.ConfirmOrderActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.wxapi.WXPayEntryActivity;
import com.veldavio.stubserver.StoreAccess;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import butterknife.internal.ClickGate;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    private ConfirmOrderActivity activity;

    @Before
    public void setUp() {
        ClickGate.open();
        Backend.reset();
    }

    /** Logs in and opens the order as the course screen does, with the course's details and institution. */
    private void open(String phone, String password, int courseId) {
        start(phone, password, courseId, null);
        // An empty balance label means the balance reply has not arrived yet. Waiting on it keeps
        // a pay tap from running before the balance is known.
        Backend.waitFor(() -> text(R.id.tv_price_balance).length() > 0);
    }

    /** open() without waiting for the balance; a non-null token replaces the session's before the screen starts. */
    private void start(String phone, String password, int courseId, String token) {
        Backend.login(phone, password);
        // The details come from the same service the course screen uses, so the extras hold a
        // CourseDetailsBean shaped as that screen passes it.
        CourseDetailsBean bean = RetrofitManager.getRetrofitManager().getHomeService()
                .homeCourseInfo(courseId, null).blockingFirst().resultData;
        // This is put after login so it overwrites the token login stored. The screen's first
        // requests then go out with this token.
        if (token != null) Hawk.put("accessToken", token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("extra_course_bean", bean).putExtra("extra_institution_id", bean.institutionId);
        activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the tap queued, such as a popup or a network reply
        // being handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pays a course user 2 (no balance) cannot cover: the method popup, then type's row and confirm. */
    private String payUnpaid(int methodRow) {
        // User 2's balance is zero, so the label reports too little to pay and the pay button
        // opens the method popup instead of paying.
        open("13900139002", "qwe12345", 101);
        assertEquals("余额0.00币（不足支付）", text(R.id.tv_price_balance));
        click(R.id.btn_pay);
        click(methodRow);
        click(R.id.tv_pay_confirm);
        // The pay reply has reached the screen once its loading popup is gone.
        Backend.waitFor(() -> Ui.text(activity.getWindow().getDecorView(), "加载中...") == null);
        // The order number is read from the server's order row for user 2, which the pay tap
        // created.
        return Backend.server().field("orders", "userId", 2, "orderNo");
    }

    /** The intent WeChat opens the pay entry with, carrying a pay result. */
    private static Intent weChatPayResult(int errCode) {
        // WXPayEntryActivity posts success only when errCode is 0. So 0 here yields a true
        // PayEventBean and -2 a false one.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx-stand-in";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
    }

    @Test
    public void balancePaymentFinishesTheOrderAndBuysTheCourse() {
        open("13800138001", "abc12345", 103);
        // The label shows 503.00 coins, and after paying course 103 the server holds 30400. So the
        // balance is stored in hundredths: 50300 - 30400 = 19900, a price of 199.00.
        assertEquals("余额503.00币", text(R.id.tv_price_balance));

        click(R.id.btn_pay);

        // Paying from the balance has no outside step, so the screen finishing marks the order as
        // gone through.
        Backend.waitFor(() -> activity.isFinishing());
        assertEquals("30400", Backend.server().field("users", "userId", 1, "balance"));
        assertEquals("13", Backend.server().field("courses", "courseId", 103, "orderNum"));
    }

    @Test
    public void payAfterTheBalanceFailedToLoadStillSendsThePayment() {
        // The token "expired" makes the balance request end in the log-in-first toast.
        // ShadowToast.reset then clears it, so the next wait can only pass on a new toast raised
        // by the pay tap.
        start("13800138001", "abc12345", 103, "expired");
        Backend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();

        click(R.id.btn_pay);

        Backend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenCouponLowersWhatTheBalancePays() {
        open("13800138001", "abc12345", 103);
        click(R.id.v_coupon_bg);
        Backend.waitFor(() -> activity.findViewById(R.id.rv_coupon) != null
                && activity.<RecyclerView>findViewById(R.id.rv_coupon).getChildCount() > 0);
        activity.<RecyclerView>findViewById(R.id.rv_coupon).getChildAt(0).performClick();
        assertEquals("满99减20", text(R.id.tv_coupon_name));
        // The coupon takes 20 off 199.00, leaving 179.00. The server balance then drops from 50300
        // to 32400, exactly 17900, and user coupon 301 turns USED.
        assertEquals("¥179.00", text(R.id.tv_price_num));

        click(R.id.btn_pay);

        Backend.waitFor(() -> activity.isFinishing());
        assertEquals("32400", Backend.server().field("users", "userId", 1, "balance"));
        assertEquals("USED", Backend.server().field("userCoupons", "userCouponId", 301, "userCouponStatus"));
    }

    @Test
    public void cancelledAlipayLeavesTheOrderUnpaid() {
        payUnpaid(R.id.ll_pay_ali);

        Backend.waitFor(() -> "交易失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a cancelled Alipay the order row keeps NONPAYMENT and the screen stays open for
        // another try.
        assertEquals("NONPAYMENT", Backend.server().field("orders", "userId", 2, "orderStatus"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatPayWaitsForWeChatsResultThenConfirmsTheOrder() {
        String orderNo = payUnpaid(R.id.ll_pay_wx);
        // No WeChat here: the request goes nowhere, the order stays unpaid and the screen waits.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The order is marked paid on the server before WeChat's result arrives, because the
        // screen checks the order with the server once the event comes.
        StoreAccess.markPaid(Backend.server(), orderNo);
        // create() alone is enough: onCreate hands the intent to the WeChat API, whose onResp
        // posts the event and finishes the entry screen.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(0)).create().get();

        assertTrue(entry.isFinishing());
        // Half a second of looper time lets the posted event and the order check it starts run on
        // the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> activity.isFinishing());
    }

    @Test
    public void weChatPayCancelledInWeChatReadsAsFailed() {
        payUnpaid(R.id.ll_pay_wx);

        // errCode -2 makes the entry post a failed PayEventBean. No order is marked paid, so the
        // screen shows the failure toast and stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(-2)).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Backend.waitFor(() -> "交易失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
