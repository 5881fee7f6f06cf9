/*
 * Opens the balance screen with the balance string its start method takes. It checks the amount
 * shown, then picks the second preset amount and Alipay and checks that an unpaid recharge order
 * for that amount is created. It also checks that the title icon starts the balance detail screen.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.MyBalanceActivity;
import com.veldavio.qixing.module.mine.view.activity.MyBalanceDetailActivity;
import com.veldavio.qixing.testsupport.Backend;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {
    private MyBalanceActivity activity;

    @Before
    public void open() {
        MineTests.signIn();
        activity = MineTests.open(MyBalanceActivity.class, c -> MyBalanceActivity.start(c, "503.00"));
        // Half a second of main looper time lets the screen's posted setup work finish before any
        // test clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void showsTheBalanceFromTheServer() {
        TextView balance = activity.findViewById(R.id.tv_number_of_my_balance);
        Backend.waitFor(() -> "503.00".equals(balance.getText().toString()));
    }

    @Test
    public void rechargingTenByAlipayCreatesAnUnpaidRecharge() {
        // Row 1 of the six preset amounts is the option the test calls ten. The server stores it
        // as 1000, so the total price is in hundredths.
        MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_recharge_amount_of_money, 6).getChildAt(1).performClick();
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.tv_pay_confirm).performClick();

        // The order is created asynchronously, so the recharge record is awaited before its fields
        // are read.
        Backend.waitFor(() -> Backend.server().field("orders", "kind", "RECHARGE", "totalPrice") != null);
        assertEquals("1000", Backend.server().field("orders", "kind", "RECHARGE", "totalPrice"));
        assertEquals("NONPAYMENT", Backend.server().field("orders", "kind", "RECHARGE", "orderStatus"));
    }

    @Test
    public void theTitleIconOpensTheBalanceDetail() {
        activity.findViewById(R.id.iv_toolbar_right).performClick();

        assertEquals(MyBalanceDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
