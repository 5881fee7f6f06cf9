/*
 * Robolectric tests of the main screen and the settings screens reached from it: tab switching,
 * opening a tab from an incoming Intent, double-back exit, the version check, logout, push-id
 * registration with the update download, a loading popup over the version prompt, the cache size,
 * and changing the bound phone. main logs a user in and prepares the app before building
 * MainActivity, so the screen starts with a session. Screens started by a tap are built from
 * Ui.started through open, and server-side effects are polled from Backend.
 */
package com.veldavio.qixing.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.network.BaseFlowableSubscriber;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.find.view.fragment.FindFragment;
import com.veldavio.qixing.module.home.view.fragment.HomeFragment;
import com.veldavio.qixing.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.module.main.model.MainModel;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.view.activity.AccountsSecurityActivity;
import com.veldavio.qixing.module.mine.view.activity.BindTelPhoneActivity;
import com.veldavio.qixing.module.mine.view.activity.ChangeBindTelPhoneActivity;
import com.veldavio.qixing.module.mine.view.activity.SetActivity;
import com.veldavio.qixing.module.mine.view.fragment.MineFragment;
import com.veldavio.pushservice.PushManager;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Login and app preparation must come before the build, so the screen finds a session when it
     * is created.
     */
    private static ActivityController<MainActivity> main() {
        Ui.loggedIn();
        FreshApp.prepare();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** A tap, then the main looper idles (which also re-opens ButterKnife's click debounce). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relies on the last tap having started an activity of this type, since it builds from the
     * most recently started Intent.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, Ui.started()).setup().get();
    }

    /** The tab's fragment, once it is added and shown. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // A tab counts as shown only if its fragment is added and not hidden, because the screen
        // hides inactive tabs without removing them.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String sendCode(Activity screen, String phone) {
        // Clearing old toasts keeps an earlier success toast, such as one from the first phone
        // screen, from ending the wait at once.
        ShadowToast.reset();
        click(screen, R.id.tv_send_code);
        Backend.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return Backend.smsCode(phone);
    }

    @Test
    public void theBottomTabsSwitchAndKeepTheirScreens() {
        MainActivity main = main().get();
        HomeFragment home = shown(main, HomeFragment.class);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        click(main, R.id.tv_me);
        shown(main, MineFragment.class);
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.iv_me).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());

        click(main, R.id.tv_home);
        // Returning to home shows the very instance created first, so tabs are hidden and reused,
        // not recreated.
        assertSame(home, shown(main, HomeFragment.class));
        // Exactly two fragments across home and mine means switching back and forth added no extra
        // copy.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof MineFragment).count());
    }

    @Test
    public void aJumpFromAnotherScreenOpensTheTabItNames() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        click(main, R.id.tv_find);
        FindFragment find = shown(main, FindFragment.class);

        // As the coupon list's "use" button asks for the home tab.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("extra_last_click_id", 0));
        // Idling delivers the new Intent so the screen can switch tabs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        shown(main, HomeFragment.class);
        assertTrue(find.isHidden());
        // The find tab's layout has its own tv_home: the tab bar's home icon tells the tab.
        assertTrue(main.findViewById(R.id.iv_home).isSelected());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws InterruptedException {
        MainActivity main = main().get();
        // The stand-in offers a newer version: the user closes that prompt, and no popup is left
        // to take the back key.
        Backend.waitFor(() -> main.findViewById(R.id.tv_update_cancel) != null);
        click(main, R.id.tv_update_cancel);
        Backend.waitFor(() -> main.findViewById(R.id.tv_update_cancel) == null);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The screen reads the wall clock, which Robolectric leaves running.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aVersionCheckThroughTheFlowableSubscriberGetsItsAnswer() {
        MainActivity main = main().get();
        // A one-element array holds the result, because the anonymous subscriber can only capture
        // effectively final locals.
        CommonResponse<?>[] answer = new CommonResponse<?>[1];
        new MainModel().checkAppVersionModel("1.0.0", new BaseFlowableSubscriber<Object>() {
            @Override
            protected void onSuccees(CommonResponse<Object> response) {
                answer[0] = response;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNoNetwork) {
            }
        }, main);
        Backend.waitFor(() -> answer[0] != null);
        // The answer arrives through onSuccees with a true resultStatus.
        assertTrue(answer[0].resultStatus);
    }

    @Test
    public void settingsLogOutBackToTheLogin() {
        MainActivity main = main().get();
        click(main, R.id.tv_me);
        click(main, R.id.cl_set);
        SetActivity set = open(SetActivity.class);

        click(set, R.id.tv_login_out);
        // Logout asks for confirmation, and this second tap confirms it in the dialog.
        click(set, R.id.tv_center_right);
        assertEquals(LoginActivity.class.getName(), Ui.className(Ui.started()));
        // Logout removes the access token from Hawk and closes both the main and the settings
        // screens.
        assertNull(Hawk.get("accessToken"));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
    }

    @Test
    public void onStartTheScreenRegistersItsPushIdAndANewerVersionIsDownloaded() {
        MainActivity main = main().get();
        // Waits for the update prompt to appear before reading the push token and tapping.
        Backend.waitFor(() -> Ui.text(main.getWindow().getDecorView(), "立即更新") != null);
        String pushId = PushManager.getInstance().getPushToken();
        // Polls until user 1's registrationId on the server equals this device's push token.
        Backend.waitFor(() -> pushId.equals(Backend.server().field("users", "userId", 1, "registrationId")));

        Ui.tap(main.getWindow().getDecorView(), "立即更新");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // One tap on the update button queues exactly one system download, for the newer APK.
        assertEquals(1, downloads.getRequestCount());
        assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("files/app/qixing-1.0.1.apk"));
    }

    @Test
    public void aLoadingPopupClosedOverTheVersionPromptLeavesTheBackKeyToThePrompt() {
        MainActivity main = main().get();
        Backend.waitFor(() -> main.findViewById(R.id.tv_update_cancel) != null);
        // Showing and hiding a loading popup while the version prompt is open must not take the
        // back key away from the prompt.
        main.showLoading("");
        main.hideLoading();
        // Cleared so that any toast from the screen's own back handling would be seen below.
        ShadowToast.reset();

        // Sending a key down and up goes through the screen's key dispatch, the path a real back
        // key takes.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The seeded prompt is optional: back closes it and does not reach the screen.
        assertNull(main.findViewById(R.id.tv_update_cancel));
        // No toast means the screen's double-back logic never saw the key.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsShowTheCacheSizeAndClearTheCache() throws Exception {
        Ui.loggedIn();
        // Writes 2048 bytes into the cache directory, which the screen shows as 2048 / 1024 =
        // 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Starting through a throwaway activity records the settings Intent, which open then
        // builds.
        SetActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        SetActivity set = open(SetActivity.class);
        TextView size = set.findViewById(R.id.tv_clean_cache_size);
        assertEquals("2.00KB", size.getText().toString());

        click(set, R.id.cl_clean_cache);
        // After clearing, the size reads 0.00KB and the written file is gone.
        assertEquals("0.00KB", size.getText().toString());
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void accountSecurityChangesTheBoundPhoneTwiceWithCodesToTheOldAndTheNewOne() {
        Ui.loggedIn();
        SetActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        click(open(SetActivity.class), R.id.rl_accounts_security);
        AccountsSecurityActivity security = open(AccountsSecurityActivity.class);
        click(security, R.id.rl_change_tel_phone);
        ChangeBindTelPhoneActivity old = open(ChangeBindTelPhoneActivity.class);

        ((EditText) old.findViewById(R.id.et_code)).setText(sendCode(old, "13800138001"));
        click(old, R.id.btn_next);
        // The old-phone screen finishes once its code is accepted and starts the bind screen built
        // next.
        Backend.waitFor(() -> old.isFinishing());
        BindTelPhoneActivity bind = open(BindTelPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_tel_phone)).setText("13600136000");
        ((EditText) bind.findViewById(R.id.et_code)).setText(sendCode(bind, "13600136000"));
        click(bind, R.id.btn_bind);

        Backend.waitFor(() -> bind.isFinishing());
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        // User 1's phone on the server is now the new number.
        assertEquals("13600136000", Backend.server().field("users", "userId", 1, "phone"));

        // The second change starts from the new phone.
        click(security, R.id.rl_change_tel_phone);
        ChangeBindTelPhoneActivity again = open(ChangeBindTelPhoneActivity.class);
        ((EditText) again.findViewById(R.id.et_code)).setText(sendCode(again, "13600136000"));
        click(again, R.id.btn_next);
        Backend.waitFor(() -> again.isFinishing());
    }
}
