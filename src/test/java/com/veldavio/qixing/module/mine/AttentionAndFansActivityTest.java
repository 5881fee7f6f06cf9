/*
 * Checks the follows tab and the fans tab of one screen opened for the signed-in user. Each row's
 * button shows follow state through the mipmap its drawable was built from. Tapping the button
 * must change both that row's icon and the server's follows table. The @Before method reopens the
 * screen after a reset before each test.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.AttentionAndFansActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionAndFansActivityTest {
    private AttentionAndFansActivity activity;

    @Before
    public void open() {
        MineTests.signIn();
        activity = MineTests.open(AttentionAndFansActivity.class, AttentionAndFansActivity::start);
    }

    private static int button(RecyclerView list, int row) {
        ImageView status = list.getChildAt(row).findViewById(R.id.iv_attention_status);
        // Robolectric's drawable shadow keeps the resource id the drawable came from, so the state
        // icon is compared by id, not by pixels.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unfollowingFromTheFollowsTabFlipsThatRow() {
        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_attention_list, 2);
        assertEquals("星光艺术学校", MineTests.text(list, 0, R.id.tv_msg_attention_title));

        list.getChildAt(0).findViewById(R.id.iv_attention_status).performClick();

        Backend.waitFor(() -> button(list, 0) == R.mipmap.btn_attention);
        // No follow of user 5 remains on the server, and row 1 still shows mutual, so only the
        // tapped row changed.
        assertNull(Backend.server().field("follows", "followUserId", 5, "userId"));
        assertEquals(R.mipmap.btn_mutual_attention, button(list, 1));
    }

    @Test
    public void followingAFanBackFromTheFansTabMakesItMutual() {
        ((ViewPager) activity.findViewById(R.id.vp_attention_and_fans)).setCurrentItem(1);
        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_fans_list, 2);
        assertEquals("小红", MineTests.text(list, 1, R.id.tv_msg_attention_title));

        list.getChildAt(1).findViewById(R.id.iv_attention_status).performClick();

        Backend.waitFor(() -> button(list, 1) == R.mipmap.btn_mutual_attention);
        // The new follow of user 2 records user 1 as the follower.
        assertEquals("1", Backend.server().field("follows", "followUserId", 2, "userId"));
    }
}
