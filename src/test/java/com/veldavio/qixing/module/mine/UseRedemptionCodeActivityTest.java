/*
 * Checks the redemption code screen. Before each test the backend is reset, the user logs in, and
 * the screen is built with its code field at hand. A free code is redeemed, recorded against user
 * 1 in the store, and the screen closes. A used code shows the server's refusal and the screen
 * stays open. The close icon and the toolbar link act without the backend.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.ExchangeRecordActivity;
import com.veldavio.qixing.module.mine.view.activity.UseRedemptionCodeActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UseRedemptionCodeActivityTest {
    private UseRedemptionCodeActivity activity;
    private EditText code;

    @Before
    public void open() {
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        activity = Robolectric.buildActivity(UseRedemptionCodeActivity.class).setup().get();
        code = activity.findViewById(R.id.et_redemption_code);
    }

    @Test
    public void aFreeCodeIsRedeemedAndTheScreenCloses() {
        // QX2024B is free in the seeded store, and redeeming it sets its userId to 1.
        code.setText("QX2024B");
        activity.findViewById(R.id.btn_exchange).performClick();

        Backend.waitFor(activity::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Backend.server().field("exchangeCodes", "exchangeNo", "QX2024B", "userId"));
    }

    @Test
    public void aUsedCodeShowsTheRefusalAndStays() {
        // QX2024A is already used, so the server's refusal text is shown as a toast.
        code.setText("QX2024A");
        activity.findViewById(R.id.btn_exchange).performClick();

        Backend.waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCloseIconClearsTheCode() {
        code.setText("QX2024B");
        activity.findViewById(R.id.iv_close).performClick();

        // The close icon leaves the field empty.
        assertEquals("", code.getText().toString());
    }

    @Test
    public void theToolbarOpensTheExchangeRecords() {
        activity.findViewById(R.id.tv_toolbar_right).performClick();

        assertEquals(ExchangeRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
