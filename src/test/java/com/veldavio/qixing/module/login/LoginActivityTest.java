/*
 * Robolectric tests of the login screens: SMS-code login, a first login that must set a password,
 * a forgotten-password reset, and a wrong reset code. The small helpers compose the flows:
 * requestCode types a phone, taps a send button and reads the code Backend recorded for that
 * phone; codeLogin and setPassword build on it. Because Robolectric does not start the next
 * activity itself, each step takes the Intent the screen started (Ui.waitForStart or Ui.started)
 * and builds that activity by hand. Outcomes are checked in Hawk storage and in the backend's
 * users table.
 */
package com.veldavio.qixing.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.view.activity.ForgetPasswordActivity;
import com.veldavio.qixing.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.module.login.view.activity.SetNewPasswordActivity;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper idles (which also re-opens ButterKnife's click debounce). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a code on the screen's send button and waits for the stand-in to send it. */
    private static String requestCode(Activity screen, int sendId, String phone) {
        // The phone must be typed before the tap, since the screen reads it when sending.
        type(screen, R.id.et_phone, phone);
        click(screen, sendId);
        // Waiting for the success toast makes sure the backend has issued the code before it is
        // read.
        Backend.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return Backend.smsCode(phone);
    }

    /** Logs in on the login screen's code mode and returns the screen it opens. */
    private static Intent codeLogin(LoginActivity login, String phone) {
        // After the mode switch, the password field takes the verification code instead of a
        // password.
        click(login, R.id.tv_switch_login_mode);
        type(login, R.id.et_psw, requestCode(login, R.id.tv_get_verification_code, phone));
        click(login, R.id.btn_login);
        // Blocks until the login screen starts its next activity and returns that Intent.
        return Ui.waitForStart();
    }

    /** Sets a password on the set-password screen and returns the screen it opens. */
    private static Intent setPassword(SetNewPasswordActivity screen, String password) {
        type(screen, R.id.et_new_pwd, password);
        type(screen, R.id.et_confirm_pwd, password);
        click(screen, R.id.btn_confirm);
        Backend.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen opens once the success tip has been seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Returns the Intent started after the delay, which is the login screen when the flow
        // succeeds.
        return Ui.started();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aRegisteredUserLogsInWithAnSmsCodeToTheMainScreen() {
        Ui.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), Ui.className(codeLogin(login, "13900139002")));
        // The login screen finishes itself once it hands over to the main screen.
        assertTrue(login.isFinishing());
        // The logged-in user's record is stored in Hawk under userInfo, with the phone used to log
        // in.
        assertEquals("13900139002", Hawk.<UserInfoBean>get("userInfo").phone);
    }

    @Test
    public void aFirstSmsLoginAsksForAPasswordAndThenReturnsToTheLogin() {
        Ui.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // This phone has no password yet, so a successful code login leads to the set-password
        // screen instead of the main one.
        Intent next = codeLogin(login, "13700137000");
        assertEquals(SetNewPasswordActivity.class.getName(), Ui.className(next));
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
        // The title tells this first-password mode apart from the reset mode checked in the next
        // test.
        assertEquals("设置密码", title(set));

        assertEquals(LoginActivity.class.getName(), Ui.className(setPassword(set, "new12345")));
        // Reads the password column of the users row whose phone matches, proving the server
        // stored it.
        assertEquals("new12345", Backend.server().field("users", "phone", "13700137000", "password"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        Ui.fresh();
        // Tapping the forget link starts the reset screen, whose Intent Ui.started hands to the
        // builder.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_forget).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, Ui.started()).setup().get();
        assertEquals("找回密码", title(forget));

        String code = requestCode(forget, R.id.tv_send_code, "13800138001");
        // The next button stays disabled while the code field is still empty.
        assertFalse(forget.findViewById(R.id.btn_next).isEnabled());
        type(forget, R.id.et_code, code);
        click(forget, R.id.btn_next);
        Intent next = Ui.waitForStart();
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
        assertEquals("设置新密码", title(set));

        assertEquals(LoginActivity.class.getName(), Ui.className(setPassword(set, "xyz98765")));
        assertEquals("xyz98765", Backend.server().field("users", "phone", "13800138001", "password"));
    }

    @Test
    public void aWrongResetCodeStaysOnTheScreen() {
        Ui.fresh();
        // Builds the reset screen directly with the forget-type extra, skipping the login screen.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("extra_change_pwd_type", ForgetPasswordActivity.KEY_FORGET_PWD_TYPE)).setup().get();
        requestCode(forget, R.id.tv_send_code, "13800138001");
        // Picks a code sure to differ from the issued one: if the issued code is 000000 the test
        // types 111111, otherwise 000000.
        type(forget, R.id.et_code, "000000".equals(Backend.smsCode("13800138001")) ? "111111" : "000000");
        click(forget, R.id.btn_next);

        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen may be started after a rejected code.
        assertNull(Ui.started());
    }
}
