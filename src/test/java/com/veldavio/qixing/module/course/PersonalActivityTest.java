/*
 * Tests the profile page that serves institutions, teachers and the user's own account, chosen by
 * the type extra. Each test resets the backend, logs in unless it means to stay anonymous, opens
 * PersonalActivity with the same extras its start method puts, and waits for the name to fill.
 * tab() switches the pager and finds that tab's list through its fragment. Follow and edit actions
 * are checked on screen and in the backend's stored rows.
 */
package com.veldavio.qixing.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.mine.view.activity.MineInfoActivity;
import com.veldavio.qixing.module.mine.view.activity.MotifyUserInfoActivity;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import butterknife.internal.ClickGate;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    private PersonalActivity activity;

    @Before
    public void setUp() {
        ClickGate.open();
        Backend.reset();
    }

    /** Opens the page with the extras PersonalActivity.start(context, type, id) puts. */
    private void open(String type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)
                .putExtra("extra_personal_type", type).putExtra("extra_personal_id", id);
        activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /** The list of tab i, once its rows are laid out. */
    private RecyclerView tab(int i) {
        activity.<ViewPager>findViewById(R.id.vp).setCurrentItem(i);
        // A one-slot array carries the found list out of the wait lambda, whose captured locals
        // must be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        Backend.waitFor(() -> {
            // The tag has the form FragmentPagerAdapter gives its pages, the pager id then the
            // position. So this finds tab i's fragment even when the pager has built its
            // neighbours too.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
            // Until the fragment exists and has a view, the list stays null and the wait goes on.
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv_list);
            return rv[0] != null && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    @Test
    public void institutionPageShowsItsProfileCoursesAndTeachers() {
        Backend.login("13800138001", "abc12345");
        open("AGENCY_TYPE", 5);

        Backend.waitFor(() -> "星光艺术学校".equals(text(R.id.tv_name).getText().toString()));
        // User 1 already follows institution 5, so the button starts as followed.
        assertEquals("✓已关注", text(R.id.tv_follow).getText().toString());
        // The header counts match the tabs below: 6 courses in tab 0 and 2 teachers in tab 1.
        assertTrue(text(R.id.tv_fans).getText().toString().contains("课程 6    老师 2"));
        assertEquals(6, tab(0).getAdapter().getItemCount());
        assertEquals(2, tab(1).getAdapter().getItemCount());
    }

    @Test
    public void followingATeacherFromHisPageCountsANewFan() {
        Backend.login("13900139002", "qwe12345");
        open("TEACHER_TYPE", 3);
        // Waiting on the fan count makes sure the teacher's profile has loaded before the button
        // text is read.
        Backend.waitFor(() -> text(R.id.tv_fans).getText().toString().startsWith("粉丝 2"));
        assertEquals("+关注", text(R.id.tv_follow).getText().toString());

        text(R.id.tv_follow).performClick();

        // One follow from user 2 lifts the fan count from 2 to 3 and flips the button.
        Backend.waitFor(() -> text(R.id.tv_fans).getText().toString().startsWith("粉丝 3"));
        assertEquals("✓已关注", text(R.id.tv_follow).getText().toString());
    }

    @Test
    public void teacherPageListsHisCoursesAndOpensOne() {
        // Opened without logging in; after the reset the teacher page still loads and lists 3
        // courses.
        open("TEACHER_TYPE", 3);
        Backend.waitFor(() -> "王老师".equals(text(R.id.tv_name).getText().toString()));
        RecyclerView courses = tab(0);
        assertEquals(3, courses.getAdapter().getItemCount());

        courses.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A positive course id shows the row passed a real course, not the -1 default read here.
        assertTrue(next.getIntExtra("extra_course_id", -1) > 0);
    }

    @Test
    public void ownPageShowsMyCoursesCollectionsAndPosts() {
        Backend.login("13800138001", "abc12345");
        // The own page takes id -1, so whose profile loads follows the logged-in user.
        open("MINE_TYPE", -1);

        Backend.waitFor(() -> "小明".equals(text(R.id.tv_name).getText().toString()));
        // On the own page the follow button reads as edit profile and opens the profile editor.
        assertEquals("编辑资料", text(R.id.tv_follow).getText().toString());
        assertEquals(6, tab(0).getAdapter().getItemCount());
        assertEquals(2, tab(1).getAdapter().getItemCount());
        assertEquals(1, tab(2).getAdapter().getItemCount());
    }

    @Test
    public void ownPageEditsTheProfileAndShowsItOnceSaved() {
        Backend.login("13800138001", "abc12345");
        open("MINE_TYPE", -1);
        Backend.waitFor(() -> "小明".equals(text(R.id.tv_name).getText().toString()));

        text(R.id.tv_follow).performClick();
        // The editor is built from the intent the page started, so it runs with the same logged-in
        // session.
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> Ui.text(info.getWindow().getDecorView(), "加载中...") == null);
        info.findViewById(R.id.rl_nickname).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // This delivers the nickname screen's result directly, carrying the new name as that
        // screen returns it.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra(MotifyUserInfoActivity.EXTRA_MOTIFY_USER_INFO_VALUE, "小明同学"));
        // The toolbar's right action saves. The page then shows the new name, and the editor
        // finishes.
        info.findViewById(R.id.tv_toolbar_right).performClick();

        Backend.waitFor(() -> "小明同学".equals(text(R.id.tv_name).getText().toString()));
        assertTrue(info.isFinishing());
    }

    @Test
    public void followingATeacherInTheInstitutionsTeacherTab() {
        // User 4 does not yet follow the teacher in the first row of institution 5's teacher tab.
        Backend.login("15100151004", "li123456");
        open("AGENCY_TYPE", 5);
        RecyclerView teachers = tab(1);
        TextView button = teachers.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("+关注", button.getText().toString());

        button.performClick();

        Backend.waitFor(() -> "✓已关注".equals(((TextView) teachers.getChildAt(0).findViewById(R.id.tv_status)).getText().toString()));
        // The server stores the new follow as user 4 following user 3.
        assertEquals("3", Backend.server().field("follows", "userId", 4, "followUserId"));
    }
}
