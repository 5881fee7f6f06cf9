/*
 * Tests posting an image post: choosing a topic through TopicListActivity, uploading a picture,
 * and the checks made before sending. open() builds the activity with fresh state and the seeded
 * user logged in. send() taps send and idles the main looper; results are read from toasts and
 * from the backend's posts table.
 */
package com.veldavio.qixing.module.trend;

import static com.veldavio.qixing.testsupport.Ui.className;
import static com.veldavio.qixing.testsupport.Ui.started;
import static com.veldavio.qixing.testsupport.Ui.tap;
import static com.veldavio.qixing.testsupport.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.trend.view.TopicListActivity;
import com.veldavio.qixing.module.trend.view.TrendActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.widget.image.SelectImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TrendActivityTest {
    private TrendActivity activity;
    private EditText content;

    /** Opened as the main screen's 图片 choice opens it. */
    @Before
    public void open() {
        Ui.loggedIn();
        // The activity id -1 goes with the IMAGE post type, as the main screen's picture choice
        // sends them.
        activity = Robolectric.buildActivity(TrendActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrendActivity.class)
                .putExtra("extra_post_type", "IMAGE").putExtra("extra_activity_id", -1)).setup().get();
        content = activity.findViewById(R.id.et_content);
    }

    private void send() {
        activity.findViewById(R.id.tv_send).performClick();
        // Idling runs work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostWithATopicAndAPictureIsPublished() throws Exception {
        content.setText("今天练了新曲子");
        tap(activity.getWindow().getDecorView(), "#话题");
        // The topic picker's start intent is taken here and is used later to return its result.
        Intent pick = started();
        assertEquals(TopicListActivity.class.getName(), className(pick));
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, pick).setup().get();
        Backend.waitFor(() -> text(topics.findViewById(R.id.recyclerView), "#吉他弹唱#") != null);
        tap(topics.findViewById(R.id.recyclerView), "#吉他弹唱#");
        assertTrue(topics.isFinishing());
        // Hands the picker's result back to the post screen, as a finished startActivityForResult
        // call would.
        shadowOf(activity).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("#吉他弹唱#", ((TextView) activity.findViewById(R.id.tv_topic)).getText().toString());
        // The chosen topic is put in front of the text already typed.
        assertEquals("#吉他弹唱#今天练了新曲子", content.getText().toString());

        File picture = new File(activity.getCacheDir(), "song.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        // Only the Android Q path is set; the size is given so the post can carry it.
        media.setAndroidQToPath(picture.getPath());
        media.setWidth(300);
        media.setHeight(200);
        ((SelectImageView) activity.findViewById(R.id.select_image)).getSelList().add(media);
        send();

        Backend.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // The stored title has no topic prefix, so the topic is kept apart from the text.
        assertEquals("601", Backend.server().field("posts", "title", "今天练了新曲子", "topicId"));
        String url = Backend.server().field("posts", "title", "今天练了新曲子", "imageUrl");
        // The stored image URL ends with the uploaded file's name.
        assertTrue(url, url.endsWith("song.png"));
    }

    @Test
    public void aPictureThatCannotBeUploadedSaysThePostFailed() {
        content.setText("今天练了新曲子");
        LocalMedia media = new LocalMedia();
        // The file is never written, so the upload fails and the screen stays open.
        media.setAndroidQToPath(new File(activity.getCacheDir(), "gone.png").getPath());
        ((SelectImageView) activity.findViewById(R.id.select_image)).getSelList().add(media);
        send();

        Backend.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPostNeedsTextAndAPicture() {
        // Text is checked before the picture, and neither failure stores a post.
        send();
        assertEquals("请输入动态标题", ShadowToast.getTextOfLatestToast());
        content.setText("今天练了新曲子");
        send();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.server().field("posts", "title", "今天练了新曲子", "postId"));
    }
}
