/*
 * Checks the profile screen against the server. A stale nickname put into the Hawk cache is
 * replaced by the server's value and written back. Editing the nickname and sex saves both, while
 * avatar, birthday, area and introduction on the server stay as they were. The edit test runs both
 * screens by hand: it builds the edit screen from the profile's for-result intent, types and
 * confirms, then hands the result back.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.view.activity.MineInfoActivity;
import com.veldavio.qixing.module.mine.view.activity.MotifyUserInfoActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {

    private static MineInfoActivity open() {
        return MineTests.open(MineInfoActivity.class, MineInfoActivity::start);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileTheServerHolds() {
        MineTests.signIn();
        // Only the cached nickname is changed, so the wait below can tell the server value from
        // the cache.
        UserInfoBean stale = Hawk.get("userInfo");
        stale.nickname = "旧昵称";
        Hawk.put("userInfo", stale);

        MineInfoActivity activity = open();

        Backend.waitFor(() -> "小明".equals(text(activity, R.id.tv_nickname)));
        assertEquals("上海市 上海市 徐汇区", text(activity, R.id.tv_area));
        // The cache now holds the server's nickname, so the screen wrote back what it fetched.
        assertEquals("小明", ((UserInfoBean) Hawk.get("userInfo")).nickname);
    }

    @Test
    public void anEditedNicknameAndSexAreSavedWithTheRestKept() {
        MineTests.signIn();
        // The avatar is read before editing so the final check can prove the save left it
        // unchanged.
        String avatar = Backend.server().field("users", "userId", 1, "avatar");
        MineInfoActivity activity = open();

        activity.findViewById(R.id.rl_nickname).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        MotifyUserInfoActivity motify = Robolectric.buildActivity(MotifyUserInfoActivity.class, edit.intent).setup().get();
        assertEquals("修改昵称", text(motify, R.id.tv_toolbar_title));
        ((EditText) motify.findViewById(R.id.et_user_info)).setText("小明同学");
        motify.findViewById(R.id.tv_toolbar_right).performClick();
        // Activities built separately in Robolectric do not pass results to each other, so the
        // edit screen's result code and intent are fed back to the profile by hand.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(motify).getResultCode(), shadowOf(motify).getResultIntent());
        activity.findViewById(R.id.rl_sex).performClick();
        // The sex picker shows two options; tapping row 1 is what the server later holds as 女.
        MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_option, 2).getChildAt(1).performClick();
        activity.findViewById(R.id.tv_toolbar_right).performClick();

        Backend.waitFor(activity::isFinishing);
        assertEquals("小明同学", Backend.server().field("users", "userId", 1, "nickname"));
        assertEquals("女", Backend.server().field("users", "userId", 1, "sex"));
        assertEquals(avatar, Backend.server().field("users", "userId", 1, "avatar"));
        assertEquals("2000-05-12", Backend.server().field("users", "userId", 1, "birthday"));
        assertEquals("徐汇区", Backend.server().field("users", "userId", 1, "area"));
        assertEquals("喜欢吉他和画画", Backend.server().field("users", "userId", 1, "introduction"));
    }
}
