/*
 * Opens the my-activities screen after a store reset and login as the seeded user, then reads the
 * titles listed on two of its pager's tabs. The pages fill from the test backend after the
 * activity is built, so each read polls through Backend.waitFor.
 */
package com.veldavio.qixing.module.movable;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.movable.view.activity.MyMovableActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.ViewTexts;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMovableActivityTest {
    private ViewPager pager;

    private List<String> titles(int tab) {
        // A page whose fragment has no view yet gives an empty list, so the polling waits keep
        // looping rather than failing.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? Collections.emptyList() : ViewTexts.of(page, R.id.tv_title);
    }

    @Test
    public void eachTabListsTheUsersActivitiesInThatState() {
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        pager = Robolectric.buildActivity(MyMovableActivity.class).setup().get().findViewById(R.id.vp_movable);
        Backend.waitFor(() -> titles(0).size() == 2);
        assertEquals(Arrays.asList("水彩写生营", "声乐公开赛"), titles(0));

        // Selecting tab 3 has the pager build and show that page; the wait below polls until its
        // list is filled.
        pager.setCurrentItem(3);

        Backend.waitFor(() -> !titles(3).isEmpty());
        assertEquals(Collections.singletonList("水彩写生营"), titles(3));
    }
}
