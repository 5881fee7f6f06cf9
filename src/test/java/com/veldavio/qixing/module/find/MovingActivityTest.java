/*
 * Drives the post details screen for seeded posts, logged in as 小明. Each test opens one post and
 * waits until the title, comment count and gift list are filled. It then acts through the screen's
 * views: commenting, replying, liking, collecting, following, sending a gift, deleting, sharing
 * and opening pictures or the topic. Results are checked on the redrawn labels, on toasts, on
 * started intents, on the clipboard and on the backend's stored rows.
 */
package com.veldavio.qixing.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.FreshApp;

import java.time.Duration;
import java.util.Collections;

import com.bumptech.glide.request.Request;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MovingActivityTest {
    private MovingActivity activity;

    /** Opens a post as user 1 (小明) the way the feeds do, and waits for it and its comments. */
    private void open(int postId) {
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovingActivity.class);
        intent.putExtra("extra_post_id", postId);
        activity = Robolectric.buildActivity(MovingActivity.class, intent).setup().get();
        // Three labels filled means the post, its comments and its gifts have each loaded;
        // checking only the title would race the other requests.
        Backend.waitFor(() -> !text(R.id.tv_title).isEmpty() && !text(R.id.tv_comment_num).isEmpty() && !text(R.id.tv_gift_list).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View shown(String text) {
        return Ui.text(activity.getWindow().getDecorView(), text);
    }

    /**
     * The like button sits beside the comment text in the same parent, so it is found through that
     * parent.
     */
    private TextView likeOf(String comment) {
        return ((View) shown(comment).getParent()).findViewById(R.id.tv_like);
    }

    /**
     * The opener is clicked first because it brings up the input box; the text is then typed and
     * sent, in that order.
     */
    private void speak(View opener, String content) {
        opener.performClick();
        ((EditText) activity.findViewById(R.id.et_speak_content)).setText(content);
        activity.findViewById(R.id.tv_speak_send).performClick();
    }

    @Test
    public void showsThePostItsPicturesGiftsCommentsAndReplies() {
        open(701);

        assertEquals("今天教大家一个扫弦小技巧", text(R.id.tv_title));
        assertEquals("#吉他弹唱#", text(R.id.tv_topic));
        // Post 701 has two pictures, so the image list's adapter holds two items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals("小明 送出 鲜花 ×3", text(R.id.tv_gift_list));
        // The gift count of 3 matches the one seeded gift of three flowers shown in the gift list.
        assertEquals("收到礼物 3", text(R.id.tv_gift_num));
        assertNotNull(shown("学会了，谢谢老师"));
        // A reply is shown as "replier 回复 replied-to：content" under its comment.
        assertNotNull(shown("王老师 回复 小明：不客气，多练习"));
    }

    @Test
    public void aVideoPostShowsItsPlayer() {
        open(703);

        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_video)).getChildCount());
        // A video post gets exactly one player view in the video frame and no picture items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_image)).getAdapter().getItemCount());
    }

    @Test
    public void aCommentIsSentAndShown() {
        open(701);

        speak(activity.findViewById(R.id.tv_speak), "讲得真清楚");

        Backend.waitFor(() -> shown("讲得真清楚") != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The comment count includes the new comment once the send has answered.
        assertEquals("评论 2", text(R.id.tv_comment_num));
    }

    @Test
    public void tappingACommentRepliesToItsAuthor() {
        open(701);

        // Tapping a comment's row, rather than the bottom input, makes the message a reply to that
        // comment.
        speak(Ui.rowOf(shown("学会了，谢谢老师")), "我也学会了");

        // The new reply is appended on its own line after the existing ones; the comment's author
        // is 小明 too, so it reads 小明 回复 小明.
        Backend.waitFor(() -> ((TextView) Ui.rowOf(shown("学会了，谢谢老师")).findViewById(R.id.tv_replies))
                .getText().toString().endsWith("\n小明 回复 小明：我也学会了"));
        // The stored reply is tied to comment 902, the one that was tapped.
        assertEquals("902", Backend.server().field("replies", "commentContent", "我也学会了", "commentId"));
    }

    @Test
    public void likingAndCollectingThePostShowTheNewCounts() {
        open(705);
        // Post 705 starts with no likes, so each click should raise its count from 0 to 1.
        assertEquals("赞 0", text(R.id.tv_like));

        activity.findViewById(R.id.tv_like).performClick();
        Backend.waitFor(() -> text(R.id.tv_like).equals("赞 1"));
        activity.findViewById(R.id.tv_collect).performClick();
        Backend.waitFor(() -> text(R.id.tv_collect).equals("收藏 1"));

        // Selected state is what marks the post as liked and collected by this user, apart from
        // the counts.
        assertTrue(activity.findViewById(R.id.tv_like).isSelected());
        assertTrue(activity.findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void followingTheAuthor() {
        open(704);
        // Post 704's author, user 4, is not yet followed by 小明.
        assertEquals("关注", text(R.id.tv_focus));

        activity.findViewById(R.id.tv_focus).performClick();

        Backend.waitFor(() -> text(R.id.tv_focus).equals("已关注"));
        assertEquals("1", Backend.server().field("follows", "followUserId", "4", "userId"));
    }

    @Test
    public void likingAComment() {
        open(701);

        likeOf("学会了，谢谢老师").performClick();

        Backend.waitFor(() -> likeOf("学会了，谢谢老师").getText().toString().equals("赞 1"));
        // The like is stored as a commentLikes row for comment 902 by user 1.
        assertEquals("1", Backend.server().field("commentLikes", "commentId", "902", "userId"));
    }

    @Test
    public void aGiftIsPaidFromTheBalance() {
        open(701);

        activity.findViewById(R.id.tv_gift).performClick();
        // The gift panel is built on demand, so its send button is looked up only after it
        // appears.
        Backend.waitFor(() -> activity.findViewById(R.id.tv_gift_send) != null);
        activity.findViewById(R.id.tv_gift_send).performClick();

        Backend.waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The post's gift count rises from the seeded 3 to 4.
        Backend.waitFor(() -> text(R.id.tv_gift_num).equals("收到礼物 4"));
        // The gift's price is paid from the balance of the user with this phone number.
        assertEquals("50200", Backend.server().field("users", "phone", "13800138001", "balance"));
    }

    @Test
    public void theAuthorDeletesTheirPostFromTheSharePopup() {
        // 小明 wrote post 702, so the share popup offers deleting it.
        open(702);

        activity.findViewById(R.id.iv_toolbar_right).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.ll_dynamic_delete) != null);
        activity.findViewById(R.id.ll_dynamic_delete).performClick();

        Backend.waitFor(() -> activity.isFinishing());
        // A null title means the post's row is gone from the server.
        assertNull(Backend.server().field("posts", "postId", "702", "title"));
    }

    @Test
    public void theShareLinkIsCopied() {
        open(701);

        activity.findViewById(R.id.iv_toolbar_right).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.ll_copy_link) != null);
        // On post 701, which 小明 did not write, the delete entry stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dynamic_delete).getVisibility());
        activity.findViewById(R.id.ll_copy_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the link is checked, so the server address in front of it can vary.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("page/post/701"));
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which the QR decode below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareImageIsThePostWithTheInvitationAndLinkUnderIt() throws Exception {
        open(701);
        // The post's pictures take their own heights once Glide has loaded them: share after that.
        RecyclerView images = activity.findViewById(R.id.rv_image);
        // The wait holds until every laid-out picture's Glide request is complete; the final
        // child-count check keeps an empty list from passing.
        Backend.waitFor(() -> {
            for (int i = 0; i < images.getChildCount(); i++) {
                Object request = images.getChildAt(i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                if (!(request instanceof Request) || !((Request) request).isComplete()) return false;
            }
            return images.getChildCount() > 0;
        });
        // Letting the main looper run a little lets the list lay out again with the loaded
        // pictures' heights.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        activity.findViewById(R.id.iv_toolbar_right).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.ll_generate_sharing_graph) != null);
        activity.findViewById(R.id.ll_generate_sharing_graph).performClick();

        ImageView image = activity.findViewById(R.id.iv_share_img);
        Backend.waitFor(() -> {
            // Idling inside each poll lets delayed main-thread work that draws the poster run
            // before the image is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return image.getDrawable() != null;
        });
        Bitmap poster = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The poster is the post's laid-out height plus a 300-pixel band below it for the
        // invitation and the code.
        assertEquals(activity.findViewById(R.id.ll_post).getHeight() + 300, poster.getHeight());
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        // The whole poster is searched for a QR code with the try-harder hint; the reader throws
        // if none is found, which fails the test.
        Result qrCode = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.TRY_HARDER, true));
        assertTrue(qrCode.getText().endsWith("page/post/701"));
    }

    @Test
    public void aPictureOpensInThePhotoViewer() {
        open(701);

        ((RecyclerView) activity.findViewById(R.id.rv_image)).getChildAt(1).performClick();

        // Tapping the second picture starts the photo viewer.
        assertEquals(PhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTopicOpensItsPage() {
        open(701);

        activity.findViewById(R.id.tv_topic).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();

        assertEquals(TopicSquareDetailsActivity.class.getName(), topic.getComponent().getClassName());
        // Topic 601 is the #吉他弹唱# topic shown on post 701.
        assertEquals(601, topic.getIntExtra("extra_topic_id", -1));
    }
}
