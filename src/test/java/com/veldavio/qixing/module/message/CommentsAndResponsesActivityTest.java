/*
 * Robolectric tests of the comments-and-replies notice list: paging and refresh through
 * SmartRefreshLayout, and deleting a notice. comment inserts notices for user 1 straight into the
 * backend store, and settle polls with the main looper advancing until a condition holds and the
 * refresh layout is back at rest. The tall-screen qualifier lets more rows be laid out as child
 * views, which getChildCount and text read.
 */
package com.veldavio.qixing.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.stubserver.StoreAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CommentsAndResponsesActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void comment(String content, String createTime) {
        // Each inserted notice is a COMMENT from user 3 on post 702, comment 903, addressed to
        // user 1.
        JsonObject n = new JsonObject();
        n.addProperty("userId", 1);
        n.addProperty("fromUserId", 3);
        n.addProperty("noticeType", "COMMENT");
        n.addProperty("commentType", "COMMENT");
        n.addProperty("postId", 702);
        n.addProperty("commentId", 903);
        n.addProperty("content", content);
        // Without a createTime the store supplies the notice's time.
        if (createTime != null) n.addProperty("createTime", createTime);
        StoreAccess.add(Backend.server(), "notices", "userNoticeId", n);
    }

    /** Waits with the clock running until the condition holds and the pull layout is back at rest. */
    private static void settle(SmartRefreshLayout refresh, BooleanSupplier condition) {
        Backend.waitFor(() -> {
            // Each poll advances the main looper 100 ms so the layout's timed animations run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Waiting for RefreshState.None matters because the layout ignores autoLoadMore or
            // autoRefresh while still finishing.
            return condition.getAsBoolean() && refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void pullsDownAfterLoadingMoreAndAgain() {
        Ui.loggedIn();
        // Twenty old notices plus the three seeded ones make 23 in all; the first page holds 20.
        for (int i = 0; i < 20; i++) comment("旧评论" + i, "2020-01-01 00:00:00");
        CommentsAndResponsesActivity activity = Robolectric.buildActivity(CommentsAndResponsesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        settle(refresh, () -> list.getAdapter().getItemCount() == 20);

        refresh.autoLoadMore();
        // Loading more fetches the remaining three, so 20 + 3 = 23 rows.
        settle(refresh, () -> list.getAdapter().getItemCount() == 23);

        // Two rounds check that a refresh still works after a load-more and after a previous
        // refresh.
        for (String content : new String[]{"新评论一", "新评论二"}) {
            comment(content, null);
            refresh.autoRefresh();
            // A refresh replaces the list with the first page of 20, and the notice just added
            // comes first with the comment prefix.
            settle(refresh, () -> list.getAdapter().getItemCount() == 20 && text(list, 0, R.id.tv_content).equals("评论了你：" + content));
        }
    }

    @Test
    public void listsCommentsAndRepliesAndDeletesOne() {
        Ui.loggedIn();
        CommentsAndResponsesActivity activity = Robolectric.buildActivity(CommentsAndResponsesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three seeded notices: a comment quoting the post text, then a reply.
        Backend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("评论了你：注意明暗交界线", text(list, 0, R.id.tv_content));
        assertEquals("第一次画静物，求点评", text(list, 0, R.id.tv_quote));
        assertEquals("回复了你：不客气，多练习", text(list, 1, R.id.tv_content));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();

        Backend.waitFor(() -> list.getChildCount() == 2);
        // Notice 4 has been deleted on the server, so its field reads null.
        assertNull(Backend.server().field("notices", "userNoticeId", 4, "userId"));
    }
}
