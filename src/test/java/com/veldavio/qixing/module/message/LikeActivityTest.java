/*
 * Drives the like-notice screen with a signed-in user. It waits for two rows, checks the first
 * row's name and text, and taps that row's delete button. It then checks both sides of the delete:
 * the list shrinks to one row with the other name now first, and the server no longer holds notice
 * 2.
 */
package com.veldavio.qixing.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.view.activity.LikeActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    @Test
    public void listsTheLikesAndDeletesOne() {
        Ui.loggedIn();
        LikeActivity activity = Robolectric.buildActivity(LikeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills from the network after setup, so the test polls for exactly two laid-out
        // rows instead of asserting at once.
        Backend.waitFor(() -> list.getChildCount() == 2);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("小红", name.getText().toString());
        assertEquals("赞了你的动态", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();

        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("王老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // A null user id for notice 2 shows the delete reached the server, not just the adapter.
        assertNull(Backend.server().field("notices", "userNoticeId", 2, "userId"));
    }
}
