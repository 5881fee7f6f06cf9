/*
 * Checks the activity details screen for several seeded activities. start prepares a fresh app,
 * resets the backend, logs in and builds the screen with an activity id, and open also waits for
 * the 最新 tab text, which marks a loaded page. Tests read texts in the rv_details list, the send
 * button's label, which follows the user's entry state, and the intents the screen starts. The
 * sign-up and posting tests go on into the started form or editor, submit it, and wait for the
 * details screen to show the new state.
 */
package com.veldavio.qixing.module.movable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.PresentJs;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.module.movable.view.activity.SignUpActivity;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.widget.image.SelectImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MovableDetailsActivityTest {
    private MovableDetailsActivity activity;

    /** Opens an activity as 小明, the way a banner or the activity list does. */
    private void open(int activityId) {
        start(activityId);
        // Tests read the list only after this wait. start alone is used when the load is expected
        // to fail.
        Backend.waitFor(() -> Ui.text(list(), "最新") != null);
    }

    private void start(int activityId) {
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovableDetailsActivity.class);
        // The activity id travels under EXTRA_ACTIVITY_ID, as it does when the screen is opened
        // from elsewhere in the app.
        intent.putExtra(MovableDetailsActivity.EXTRA_ACTIVITY_ID, activityId);
        activity = Robolectric.buildActivity(MovableDetailsActivity.class, intent).setup().get();
    }

    private View list() {
        return activity.findViewById(R.id.rv_details);
    }

    private String button() {
        return ((TextView) activity.findViewById(R.id.btn_send)).getText().toString();
    }

    @Test
    public void anOnlineActivityShowsItsHeadPostsAndJoinButton() {
        open(502);

        assertNotNull(Ui.text(list(), "吉他弹唱挑战赛"));
        assertNotNull(Ui.text(list(), "吉他弹唱挑战"));
        // Online activity 502 shows its title, its post text and a join button.
        assertEquals("参与活动", button());
    }

    @Test
    public void sharingTheActivityOpensTheSharePopup() {
        open(502);

        activity.findViewById(R.id.iv_toolbar_right).performClick();

        // The share popup counts as open once ll_copy_link exists in the window. Its delete entry
        // must be hidden here.
        Backend.waitFor(() -> activity.findViewById(R.id.ll_copy_link) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dynamic_delete).getVisibility());
    }

    @Test
    public void theRankTabShowsEachPostsRank() {
        open(502);

        Ui.rowOf(Ui.text(list(), "排行榜")).performClick();

        // Choosing the rank tab reloads the posts with their ranks, so NO.1 appears.
        Backend.waitFor(() -> Ui.text(list(), "NO.1") != null);
    }

    @Test
    public void anOfflineActivityWithoutPostsSaysSo() {
        open(501);

        assertNotNull(Ui.text(list(), "暂未发布动态"));
        // Offline activity 501 has no posts, so it shows the empty text and a sign-up button.
        assertEquals("我要报名", button());
    }

    @Test
    public void theButtonOfAnActivityThatFailedToLoadDoesNothing() {
        start(599);
        // Activity 599 does not exist, so the load ends with a toast. The button click after it
        // must start nothing.
        Backend.waitFor(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_send).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signingUpAsATeamOpensTheTeamForm() {
        open(501);

        activity.findViewById(R.id.btn_send).performClick();
        activity.findViewById(R.id.rb_team).performClick();
        // Choosing the team option and confirming opens the form with extra_individual false. The
        // default of true makes a missing extra fail the check.
        activity.findViewById(R.id.tv_radio_confirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("extra_individual", true));
        assertEquals(501, next.getIntExtra("extra_activity_id", -1));
    }

    @Test
    public void aRefusedEntryReopensTheFormWithWhatWasSent() {
        open(505);
        // Activity 505 holds the user's refused entry, so the button reads 被驳回.
        assertEquals("被驳回", button());

        activity.findViewById(R.id.btn_send).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The form receives the earlier entry in extra_bean, and the first base option carries the
        // name sent before.
        assertEquals("小明", ((MovableDetailsBean) next.getSerializableExtra("extra_bean")).baseOptionList.configObj.get(0).value);
    }

    @Test
    public void aRefusedEntrySentAgainWithoutPicturesTurnsTheButtonToUnderReview() {
        open(505);
        activity.findViewById(R.id.btn_send).performClick();
        // The form is built from the intent the details screen started, then waits for its fields
        // to load.
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> Ui.text(form.findViewById(R.id.ll_form), "参赛曲目 *") != null);

        ((EditText) ((View) Ui.text(form.findViewById(R.id.ll_form), "参赛曲目 *").getParent()).findViewById(R.id.et_value)).setText("月亮代表我的心");
        // Only the required 参赛曲目 field is refilled, and no picture is added before submitting.
        form.findViewById(R.id.btn_submit).performClick();

        Backend.waitFor(() -> button().equals("审核中"));
        // The details screen picks up the new state while the form closes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPictureTappedInTheHeadPageOpensThePhotoViewer() {
        open(502);

        // getImgList is called directly on a new PresentJs with two pictures and index 1. The
        // details screen then starts the photo viewer for a result.
        new PresentJs().getImgList("[{\"paragraphContent\":\"a.png\"},{\"paragraphContent\":\"b.png\"}]", 1);
        // The start happens asynchronously, so the test waits until an intent for result is
        // queued.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), next.intent.getComponent().getClassName());
        // The viewer is started with request code 156.
        assertEquals(156, next.requestCode);
    }

    @Test
    public void postingIntoAnOnlineActivityEntersTheUserAndReloadsThePage() throws IOException {
        open(502);
        activity.findViewById(R.id.btn_send).performClick();
        // tv_choice_first chooses posting, which starts the post editor.
        activity.findViewById(R.id.tv_choice_first).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), editor.getComponent().getClassName());
        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class, editor).setup().get();
        // The topic view is hidden in this editor.
        assertEquals(View.GONE, trend.findViewById(R.id.tv_topic).getVisibility());

        ((EditText) trend.findViewById(R.id.et_content)).setText("我的弹唱");
        ((SelectImageView) trend.findViewById(R.id.select_image)).getSelList().add(picture());
        // A text and one picture are placed directly into the editor before sending.
        trend.findViewById(R.id.tv_send).performClick();

        Backend.waitFor(() -> button().equals("审核中"));
        Backend.waitFor(() -> Ui.text(list(), "我的弹唱") != null);
        // After the post, the button reads 审核中, the new post appears in the reloaded list, and the
        // store records activityId 502 for it.
        assertEquals("502", Backend.server().field("posts", "title", "我的弹唱", "activityId"));
    }

    private static LocalMedia picture() throws IOException {
        File file = File.createTempFile("post", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are written so the file exists at the path the media points to.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both path setters get the same file, and the size is set on the media directly rather
        // than read from the file.
        media.setAndroidQToPath(file.getPath());
        media.setWidth(100);
        media.setHeight(100);
        return media;
    }
}
