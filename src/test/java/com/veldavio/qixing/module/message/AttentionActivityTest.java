/*
 * Robolectric tests of AttentionActivity, which lists the logged-in user's follow notices from the
 * backend, each with a follow-status icon and a delete action. The icon helper reads which
 * resource the status drawable was created from, so tests compare it against mipmap ids. Both
 * tests wait for the two notices seeded for user 1, then act on a row and check the backend.
 */
package com.veldavio.qixing.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.message.view.activity.AttentionActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    private AttentionActivity open() {
        Ui.loggedIn();
        return Robolectric.buildActivity(AttentionActivity.class).setup().get();
    }

    private static int icon(RecyclerView list, int row) {
        // getCreatedFromResId returns the id of the resource the shadow drawable was loaded from.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_attention_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followsAFollowerBack() {
        RecyclerView list = open().findViewById(R.id.recyclerView);
        // Two seeded notices: the first is already mutual and the second is a one-way follow.
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("小红", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.mipmap.btn_mutual_attention, icon(list, 0));
        assertEquals(R.mipmap.btn_attention, icon(list, 1));

        list.getChildAt(1).findViewById(R.id.iv_attention_status).performClick();

        // After the tap the second row's icon switches to mutual once the server call returns.
        Backend.waitFor(() -> icon(list, 1) == R.mipmap.btn_mutual_attention);
        // The follows row for user 2 now has user 1 as follower; field returns it as a string.
        assertEquals("1", Backend.server().field("follows", "followUserId", 2, "userId"));
    }

    @Test
    public void deletesANotice() {
        RecyclerView list = open().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> list.getChildCount() == 1);
        // A null field means notice 6 no longer exists on the server.
        assertNull(Backend.server().field("notices", "userNoticeId", 6, "userId"));
    }
}
