/*
 * Checks the discovery fragment inside a bare host activity, logged in as the test user against a
 * freshly reset backend. Each test starts from the recommended feed that the setup waits for. It
 * then taps a post, the hot-topics "更多 >" link or the follow tab, and checks the activity that
 * gets started, the labels shown or the follow row the server now holds.
 */
package com.veldavio.qixing.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.module.find.view.fragment.FindFragment;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.ViewTexts;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FindFragmentTest {
    private FragmentActivity host;

    @Before
    public void open() {
        // Resetting app state and the backend before logging in means every test sees the same
        // seeded posts and follows.
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait below
        // starts looking through the window.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FindFragment.newInstance()).commitNow();
        // The setup returns only once a post title from the recommended feed is shown, which means
        // the first load has answered.
        Backend.waitFor(() -> Ui.text(root(), "街舞打卡第7天") != null);
    }

    private View root() {
        return host.getWindow().getDecorView();
    }

    @Test
    public void homeShowsRunningActivitiesHotTopicsAndPosts() {
        assertTrue(ViewTexts.of(root(), R.id.tv_title).contains("少儿舞蹈大赛"));
        assertTrue(ViewTexts.of(root(), R.id.tv_name).contains("#吉他弹唱#"));
        assertTrue(ViewTexts.of(root(), R.id.tv_title).contains("今天教大家一个扫弦小技巧"));
    }

    @Test
    public void tappingAPostOpensItsDetails() {
        // The click goes to the row holding the title, not to the title text, because the row
        // carries the click handler.
        Ui.rowOf(Ui.text(root(), "街舞打卡第7天")).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MovingActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of matching some real
        // post id.
        assertEquals(706, next.getIntExtra("extra_post_id", -1));
    }

    @Test
    public void moreOnHotTopicsOpensTheTopicSquare() {
        Ui.text(root(), "更多 >").performClick();

        assertEquals(TopicSquareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFollowTabShowsFollowedPeopleAndTheirPosts() {
        root().findViewById(R.id.tv_attention).performClick();

        Backend.waitFor(() -> Ui.text(root(), "本周末开放体验课") != null);
        // The follow buttons are read in list order: three people, with the first and third
        // already followed by the user.
        assertEquals(Arrays.asList("已关注", "关注", "已关注"), ViewTexts.of(root(), R.id.tv_focus));
        assertNotNull(Ui.text(root(), "最新动态"));
        // The follow tab replaces the recommended feed, so a post that only appears there must be
        // gone.
        assertNull(Ui.text(root(), "街舞打卡第7天"));
    }

    @Test
    public void followingSomeoneFromTheStrip() {
        root().findViewById(R.id.tv_attention).performClick();
        Backend.waitFor(() -> Ui.text(root(), "李老师") != null);

        focusOf("李老师").performClick();

        Backend.waitFor(() -> focusOf("李老师").getText().toString().equals("已关注"));
        // The server's follows row with followUserId 4, which is 李老师, must record user 1, the
        // logged-in 小明, as the follower.
        assertEquals("1", Backend.server().field("follows", "followUserId", "4", "userId"));
    }

    /**
     * Finds the follow button in the same row as the given nickname, so several people can be told
     * apart.
     */
    private TextView focusOf(String nickname) {
        return Ui.rowOf(Ui.text(root(), nickname)).findViewById(R.id.tv_focus);
    }
}
