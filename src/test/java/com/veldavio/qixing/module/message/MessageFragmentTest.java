/*
 * Hosts the message fragment in a bare FragmentActivity with a signed-in user. It checks the
 * unread like, comment and follow counts the fragment fetches, and which screen each of the three
 * rows starts. It also checks that hiding and re-showing the fragment fetches the counts again.
 * Every test goes through open, which signs in before the fragment is added.
 */
package com.veldavio.qixing.module.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.view.activity.AttentionActivity;
import com.veldavio.qixing.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.module.message.view.activity.LikeActivity;
import com.veldavio.qixing.module.message.view.fragment.MessageFragment;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private FragmentActivity open() {
        Ui.loggedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found as soon as open
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.newInstance()).commitNow();
        return host;
    }

    @Test
    public void showsTheUnreadCounts() {
        FragmentActivity host = open();
        TextView likes = host.findViewById(R.id.tv_like_num);
        // The like badge turns visible only once the counts have arrived, so this one wait gates
        // all three assertions.
        Backend.waitFor(() -> likes.getVisibility() == View.VISIBLE);
        assertEquals("1", likes.getText().toString());
        assertEquals("3", ((TextView) host.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_attention_num)).getText().toString());
    }

    @Test
    public void rowsOpenTheirNoticeLists() {
        FragmentActivity host = open();
        assertEquals(LikeActivity.class.getName(), clickAndGetStarted(host, R.id.rl_like));
        assertEquals(CommentsAndResponsesActivity.class.getName(), clickAndGetStarted(host, R.id.rl_comment));
        assertEquals(AttentionActivity.class.getName(), clickAndGetStarted(host, R.id.rl_attention));
    }

    private static String clickAndGetStarted(FragmentActivity host, int id) {
        host.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Ui.className(Ui.started());
    }

    @Test
    public void countsReloadWhenTheTabShowsAgain() {
        FragmentActivity host = open();
        TextView likes = host.findViewById(R.id.tv_like_num);
        Backend.waitFor(() -> likes.getVisibility() == View.VISIBLE);
        MessageFragment fragment = (MessageFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Hiding the fragment first lets the later show act as the tab coming back into view.
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // Opening the like screen marks notice 1 read on the server, and the next line waits until
        // the store holds that.
        Robolectric.buildActivity(LikeActivity.class).setup();
        Backend.waitFor(() -> "true".equals(Backend.server().field("notices", "userNoticeId", 1, "read")));
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // With no unread likes left, the badge can only become GONE if showing the fragment
        // fetched the counts again.
        Backend.waitFor(() -> likes.getVisibility() == View.GONE);
    }
}
