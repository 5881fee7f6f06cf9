/*
 * Checks the topic details page for topic 602, opened as 小明 once its two posts are shown. The
 * tests cover the post order and opening a post, and starting the post editor preset with the
 * topic. They also cover deleting by long press, which works only on the user's own post, and
 * copying the topic's share link.
 */
package com.veldavio.qixing.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.ViewTexts;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicSquareDetailsActivityTest {
    private TopicSquareDetailsActivity activity;

    /** Opens topic 602 (我的画作: posts 702 by 小明 and 704) as 小明, as a banner or post does. */
    private void open() {
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicSquareDetailsActivity.class);
        intent.putExtra("extra_topic_id", 602);
        activity = Robolectric.buildActivity(TopicSquareDetailsActivity.class, intent).setup().get();
        // Two titles in the post list means both of the topic's posts have loaded.
        Backend.waitFor(() -> ViewTexts.of(activity.findViewById(R.id.rv_post), R.id.tv_title).size() == 2);
    }

    @Test
    public void showsTheTopicWithItsNewestPostsFirst() {
        open();

        assertEquals("每天一幅，见证进步", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        // Post 702's title comes before post 704's in this list.
        assertEquals(Arrays.asList("第一次画静物，求点评", "水彩日常练习"), ViewTexts.of(activity.findViewById(R.id.rv_post), R.id.tv_title));
        Ui.rowOf(Ui.text(activity.findViewById(R.id.rv_post), "水彩日常练习")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovingActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row is post 704, so its id is passed on.
        assertEquals(704, next.getIntExtra("extra_post_id", -1));
    }

    @Test
    public void joiningTheTopicOpensThePostEditorWithTheTopic() {
        open();

        activity.findViewById(R.id.btn_post).performClick();
        // The join button opens a choice popup; its first choice starts the editor.
        activity.findViewById(R.id.tv_choice_first).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the whole topic bean, and its topicId is that of the open topic.
        assertEquals(602, ((TopicSquareDetailBean) next.getSerializableExtra("extra_details_bean")).topicId);
        // The default here is 0, so the check passes only if the page sets -1 itself.
        assertEquals(-1, next.getIntExtra("extra_activity_id", 0));
    }

    @Test
    public void aLongPressDeletesOnlyTheUsersOwnPost() {
        open();

        // A long press on post 704, which 小明 did not write, is not handled and returns false.
        assertEquals(false, Ui.rowOf(Ui.text(activity.findViewById(R.id.rv_post), "水彩日常练习")).performLongClick());
        Ui.rowOf(Ui.text(activity.findViewById(R.id.rv_post), "第一次画静物，求点评")).performLongClick();
        // The long press on 小明's own post brings up a confirmation, and this click confirms the
        // deletion.
        activity.findViewById(R.id.tv_center_right).performClick();

        // After the delete only post 704 is left in the list.
        Backend.waitFor(() -> ViewTexts.of(activity.findViewById(R.id.rv_post), R.id.tv_title).equals(Arrays.asList("水彩日常练习")));
        assertNull(Backend.server().field("posts", "postId", "702", "title"));
    }

    @Test
    public void sharingTheTopicCopiesItsLink() {
        open();

        activity.findViewById(R.id.iv_toolbar_right).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.ll_copy_link) != null);
        activity.findViewById(R.id.ll_copy_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with this topic's path.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("page/topic/602"));
    }
}
