/*
 * Drives the order screen's tabs against the backend's seeded orders. Before each test, open signs
 * in and opens the screen. The tab helper taps a tab by its title and waits for that tab's list to
 * reach a count, and status reads an order's status back from the store. Action tests click a row
 * icon, confirm with tv_center_right, then poll both the store and the list, because the request
 * and the reload arrive later. The evaluation test goes on into the started screen, and the last
 * test checks that the timer threads the screen opens end after it is destroyed.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.mine.view.activity.EvaluationActivity;
import com.veldavio.qixing.module.mine.view.activity.MyOrderActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private MyOrderActivity activity;
    /**
     * Both fields are set anew by open before each test.
     */
    private View root;

    @Before
    public void open() {
        MineTests.signIn();
        activity = MineTests.open(MyOrderActivity.class, MyOrderActivity::start);
        root = activity.getWindow().getDecorView();
    }

    /** Taps the tab's title and waits for its list to hold n orders. */
    private RecyclerView tab(String title, int listId, int n) {
        Ui.tap(root, title);
        // The list is looked up after the tap, because each tab has its own list id.
        RecyclerView list = root.findViewById(listId);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    private static String status(String orderNo) {
        // Returns the orderStatus of the order with the given orderNo as text, such as CANCEL,
        // NONPAYMENT or REFUND.
        return Backend.server().field("orders", "orderNo", orderNo, "orderStatus");
    }

    @Test
    public void allListsMyCourseOrdersNewestFirst() {
        // All eight orders appear, with the unpaid QX1006 first as the newest.
        RecyclerView list = tab("全部", R.id.rv_order_all_list, 8);

        assertEquals("订单号: QX1006", MineTests.textAt(list, 0, R.id.tv_order_no));
        assertEquals("待支付", MineTests.textAt(list, 0, R.id.tv_transaction_type));
        assertEquals("流行声乐直播课", MineTests.textAt(list, 0, R.id.tv_title));
    }

    @Test
    public void toBePaidListsTheUnpaidOrderWithItsCountdown() {
        RecyclerView list = tab("待支付", R.id.rv_order_to_be_paid_list, 1);

        assertEquals("订单号: QX1006", MineTests.textAt(list, 0, R.id.tv_order_no));
        // Only the unpaid order is listed, and its text counts down to its automatic cancellation.
        assertTrue(MineTests.textAt(list, 0, R.id.tv_transaction_type_content).endsWith("秒后自动取消"));
    }

    @Test
    public void successfulTradeListsTheFinishedOrders() {
        // Five finished orders, from QX1005 at index 0 to QX1003 at index 4.
        RecyclerView list = tab("交易成功", R.id.rv_order_successful_trade_list, 5);

        assertEquals("订单号: QX1005", MineTests.textAt(list, 0, R.id.tv_order_no));
        assertEquals("订单号: QX1003", MineTests.textAt(list, 4, R.id.tv_order_no));
    }

    @Test
    public void transactionCloseListsTheRefundedAndCancelledOrders() {
        RecyclerView list = tab("交易关闭", R.id.rv_order_transaction_close_list, 2);

        assertEquals("已退款", MineTests.textAt(list, 0, R.id.tv_transaction_type));
        assertEquals("取消订单", MineTests.textAt(list, 1, R.id.tv_transaction_type));
    }

    @Test
    public void cancellingTheUnpaidOrderClosesIt() {
        RecyclerView list = tab("全部", R.id.rv_order_all_list, 8);
        MineTests.at(list, 0).findViewById(R.id.iv_cancel_order).performClick();
        // The row icon asks for confirmation, and tv_center_right, looked up from the activity,
        // confirms it.
        activity.findViewById(R.id.tv_center_right).performClick();

        Backend.waitFor(() -> "CANCEL".equals(status("QX1006")));
        // The store changes first, and the row's label follows only after the list reloads.
        Backend.waitFor(() -> "取消订单".equals(MineTests.textAt(list, 0, R.id.tv_transaction_type)));
    }

    @Test
    public void payingTheUnpaidOrderByAlipayLeavesItUnpaid() {
        // Earlier logs are cleared so only this payment's request can match below.
        ShadowLog.clear();
        RecyclerView list = tab("待支付", R.id.rv_order_to_be_paid_list, 1);
        MineTests.at(list, 0).findViewById(R.id.iv_payment_order).performClick();
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.tv_pay_confirm).performClick();

        // The stand-in answers Alipay's order string; the Alipay stand-in answers "cancelled".
        Backend.waitFor(() -> ShadowLog.getLogsForTag("LogInterceptor").stream()
                .anyMatch(l -> l.msg.contains("order/pay") && l.msg.contains("out_trade_no=QX1006")));
        // Once the pay request for out_trade_no=QX1006 appears in the LogInterceptor logs, the
        // order must still be NONPAYMENT and its row still 待支付.
        assertEquals("NONPAYMENT", status("QX1006"));
        assertEquals("待支付", MineTests.textAt(list, 0, R.id.tv_transaction_type));
    }

    @Test
    public void refundingAFinishedOrderReturnsItsBalancePart() {
        RecyclerView list = tab("交易成功", R.id.rv_order_successful_trade_list, 5);
        // Index 3 is checked to be QX1001 before acting, so a change in seed order fails here
        // rather than refunding another order.
        assertEquals("订单号: QX1001", MineTests.textAt(list, 3, R.id.tv_order_no));
        MineTests.at(list, 3).findViewById(R.id.iv_apply_for_refund).performClick();
        activity.findViewById(R.id.tv_center_right).performClick();

        Backend.waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("REFUND", status("QX1001"));
        // The user's stored balance must read 60200 after the refund.
        assertEquals("60200", Backend.server().field("users", "userId", 1, "balance"));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The refunded order leaves this tab, so five rows become four and QX1003 moves up to
        // index 3.
        assertEquals("订单号: QX1003", MineTests.textAt(list, 3, R.id.tv_order_no));
    }

    @Test
    public void deletingAClosedOrderRemovesIt() {
        RecyclerView list = tab("交易关闭", R.id.rv_order_transaction_close_list, 2);
        // Row 1 is checked to be QX1007 before it is deleted.
        assertEquals("订单号: QX1007", MineTests.textAt(list, 1, R.id.tv_order_no));
        MineTests.at(list, 1).findViewById(R.id.iv_delete_order).performClick();
        activity.findViewById(R.id.tv_center_right).performClick();

        Backend.waitFor(() -> "true".equals(Backend.server().field("orders", "orderNo", "QX1007", "deleted")));
        // Deleting it leaves the list with one row, QX1008.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单号: QX1008", MineTests.textAt(list, 0, R.id.tv_order_no));
    }

    @Test
    public void aFinishedOrderOpensItsCourse() {
        RecyclerView list = tab("全部", R.id.rv_order_all_list, 8);
        // Row 4 of the full list is QX1001, whose course is 101.
        assertEquals("订单号: QX1001", MineTests.textAt(list, 4, R.id.tv_order_no));
        MineTests.at(list, 4).performClick();

        assertEquals(101, Ui.started().getIntExtra("extra_course_id", 0));
    }

    @Test
    public void redeemCourseListsTheRedeemedCourse() {
        RecyclerView list = tab("兑换课程", R.id.rv_redeem_course_list, 1);

        assertEquals("乐理知识精讲", MineTests.textAt(list, 0, R.id.tv_title));
    }

    @Test
    public void deletingARedeemedOrderRemovesIt() {
        RecyclerView list = tab("兑换课程", R.id.rv_redeem_course_list, 1);
        MineTests.at(list, 0).findViewById(R.id.iv_delete_order).performClick();
        activity.findViewById(R.id.tv_center_right).performClick();

        Backend.waitFor(() -> "true".equals(Backend.server().field("orders", "orderNo", "QX1009", "deleted")));
        // With its only order deleted, the list shows 暂无订单 instead of a row.
        Backend.waitFor(() -> Ui.text(list, "暂无订单") != null);
    }

    @Test
    public void evaluatingAFinishedOrderSendsTheRatingAndComment() {
        RecyclerView list = tab("全部", R.id.rv_order_all_list, 8);
        assertEquals("订单号: QX1002", MineTests.textAt(list, 2, R.id.tv_order_no));
        MineTests.at(list, 2).findViewById(R.id.tv_evaluation).performClick();
        // The tap only records an intent, and the evaluation screen is built from that intent.
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, Ui.started()).setup().get();

        View star = evaluation.findViewById(R.id.star);
        long now = SystemClock.uptimeMillis();
        // A touch at 70% of the star view's width gives the score of 4 asserted below; y is 1,
        // inside the view.
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, star.getWidth() * 0.7f, 1, 0));
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("舞步讲得很细");
        evaluation.findViewById(R.id.btn_send).performClick();

        // The screen finishes itself after a successful send.
        Backend.waitFor(evaluation::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("COMMENTED", Backend.server().field("orders", "orderNo", "QX1002", "commentStatus"));
        // The comment is stored against course 104, the course of QX1002.
        assertEquals("104", Backend.server().field("comments", "comment", "舞步讲得很细", "courseId"));
        assertEquals("4", Backend.server().field("comments", "comment", "舞步讲得很细", "score"));
    }

    private static Set<Thread> timerThreads() {
        // Collects live threads whose names start with Timer-, the name java.util.Timer gives its
        // threads by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void closingMyOrdersEndsTheirCountdownTimers() {
        Set<Thread> before = timerThreads();
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        Set<Thread> opened = timerThreads();
        // Keeping only the threads new since before opening ignores timers left by earlier tests;
        // at least one must have started.
        opened.removeAll(before);
        assertFalse(opened.isEmpty());
        orders.pause().stop().destroy();

        // After destroy, each of those threads must stop, because a Timer left running keeps its
        // thread alive.
        Backend.waitFor(() -> opened.stream().noneMatch(Thread::isAlive));
    }
}
