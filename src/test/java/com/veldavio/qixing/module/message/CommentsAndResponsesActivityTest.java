package com.veldavio.qixing.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.view.activity.CommentsAndResponsesActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CommentsAndResponsesActivityTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsCommentsAndRepliesAndDeletesOne() {
        Ui.loggedIn();
        CommentsAndResponsesActivity activity = Robolectric.buildActivity(CommentsAndResponsesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("评论了你：注意明暗交界线", text(list, 0, R.id.tv_content));
        assertEquals("第一次画静物，求点评", text(list, 0, R.id.tv_quote));
        assertEquals("回复了你：不客气，多练习", text(list, 1, R.id.tv_content));

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();

        Backend.waitFor(() -> list.getChildCount() == 2);
        assertNull(Backend.server().field("notices", "userNoticeId", 4, "userId"));
    }
}
