/*
 * Checks the activity list screen, laid out at a 2000dp height so all five rows can be laid out at
 * once. Before each test the user logs in and the test waits until five titles are shown. Row
 * states and sign-up labels are then read in row order, and a row's click and the toolbar link are
 * checked through the intents the screen starts.
 */
package com.veldavio.qixing.module.movable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.view.activity.MovableActivity;
import com.veldavio.qixing.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.module.movable.view.activity.MyMovableActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.ViewTexts;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MovableActivityTest {
    private MovableActivity activity;

    @Before
    public void open() {
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        activity = Robolectric.buildActivity(MovableActivity.class).setup().get();
        // ViewTexts.of gathers the tv_title texts under the list, and five means every row has
        // been bound.
        Backend.waitFor(() -> ViewTexts.of(list(), R.id.tv_title).size() == 5);
    }

    private View list() {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsEveryActivityWithItsStateAndTheUsersSignUp() {
        // Status texts follow row order as mode then state. Only two rows carry a sign-up label
        // for the user, so that list has two entries.
        assertEquals(Arrays.asList("线上 · 未开始", "线下 · 进行中", "线下 · 进行中", "线上 · 进行中", "线下 · 已结束"),
                ViewTexts.of(list(), R.id.tv_status));
        assertEquals(Arrays.asList("被驳回", "已报名"), ViewTexts.of(list(), R.id.tv_user_status));
    }

    @Test
    public void anActivityOpensItsDetails() {
        // Ui.text finds the view showing the title, and rowOf gives the row that is clicked.
        Ui.rowOf(Ui.text(list(), "吉他弹唱挑战赛")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovableDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The title belongs to activity 502. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(502, next.getIntExtra(MovableDetailsActivity.EXTRA_ACTIVITY_ID, -1));
    }

    @Test
    public void myActivitiesOpenFromTheToolbar() {
        activity.findViewById(R.id.tv_toolbar_right).performClick();

        assertEquals(MyMovableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
