/*
 * Tests for signing in with WeChat or QQ from the login screen's icons. An account with no phone
 * is sent to the bind-phone screen with its platform type and open id as extras, and binding a
 * phone there signs in to the main screen. setUp prepares the app and resets the backend before
 * each test, and signInWith builds a fresh login screen for each sign-in.
 */
package com.veldavio.qixing.module.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in with WeChat or QQ (the U-Share stand-in gives one account id per platform). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Before
    public void setUp() {
        FreshApp.prepare();
        Backend.reset();
    }

    /** Taps a platform's icon on the login screen and returns the screen the app then opens. */
    private static Intent signInWith(int icon) {
        // A new login screen is built for each call, so a second sign-in in the same test starts
        // from scratch.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(icon).performClick();
        return Ui.waitForStart();
    }

    @Test
    public void aWeChatAccountWithoutAPhoneIsAskedToBindOne() {
        Intent next = signInWith(R.id.riv_we_chat);

        assertEquals(BindTelPhoneActivity.class.getName(), Ui.className(next));
        // The bind screen is told the platform through the three-type extra.
        assertEquals("WX", next.getStringExtra(IntentConstant.EXTRA_THREE_TYPE));
    }

    @Test
    public void bindingAPhoneSignsInAndTheNextQqSignInGoesStraightToMain() {
        Intent bind = signInWith(R.id.riv_qq);
        Activity screen = Robolectric.buildActivity(BindTelPhoneActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(R.id.et_tel_phone)).setText("13900139002");
        screen.findViewById(R.id.tv_send_code).performClick();
        // Polls the backend for the issued code and does not wait for a toast.
        Backend.waitFor(() -> Backend.smsCode("13900139002") != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(Backend.smsCode("13900139002"));
        // FreshApp.prepare runs again here and before the second sign-in below, so each login step
        // starts from the state it sets up.
        FreshApp.prepare();
        screen.findViewById(R.id.btn_bind).performClick();

        assertEquals(MainActivity.class.getName(), Ui.className(Ui.waitForStart()));
        assertEquals("小红", Hawk.<UserInfoBean>get("userInfo").nickname);
        // The open id passed to the bind screen identifies the backend user row that the binding
        // updated.
        String openId = bind.getStringExtra(IntentConstant.EXTRA_OPEN_ID);
        assertEquals("13900139002", Backend.server().field("users", "openid", openId, "phone"));
        // The bound row records both the phone and the platform it came from.
        assertEquals("QQ", Backend.server().field("users", "openid", openId, "threeType"));
        FreshApp.prepare();
        // The same QQ account now has a phone, so signing in again skips the bind screen.
        assertEquals(MainActivity.class.getName(), Ui.className(signInWith(R.id.riv_qq)));
    }
}
