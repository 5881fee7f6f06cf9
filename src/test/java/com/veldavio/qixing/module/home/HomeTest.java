/*
 * Checks the home module's screens: course and teacher search, a category's level list and the
 * live sign-up list sorted by price. It also checks following a featured teacher. The helpers wait
 * for a text to show before acting and read started intents through Ui, so each test goes from a
 * tap to the screen it leads to.
 */
package com.veldavio.qixing.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.view.activity.FeaturedTeacherActivity;
import com.veldavio.qixing.module.home.view.activity.SearchActivity;
import com.veldavio.qixing.module.home.view.activity.TeachingActivity;
import com.veldavio.qixing.module.home.view.fragment.HomeSortFragment;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Tall enough that a course list lays out all its rows.
@Config(qualifiers = "h1200dp")
public class HomeTest {

    /**
     * Waits for the text to appear, then returns the window's root view so the caller can tap
     * within it.
     */
    private static View shown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        Backend.waitFor(() -> Ui.text(root, text) != null);
        return root;
    }

    /**
     * Logs in before the search screen is built, so its requests run as a user.
     */
    private static SearchActivity search() {
        Ui.loggedIn();
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Reads only the rows the list has laid out, in screen order.
     */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theHotWordSearchesCoursesAndOpensOne() {
        SearchActivity search = search();
        // Tapping the hot word 吉他 runs a search for it.
        Ui.tap(shown(search, "吉他"), "吉他");

        View root = shown(search, "吉他零基础入门");
        Ui.tap(root, "吉他零基础入门");
        Intent details = Ui.started();
        assertEquals(CourseDetailsActivity.class.getName(), Ui.className(details));
        // 吉他零基础入门 is course 101.
        assertEquals(101, details.getIntExtra("extra_course_id", 0));
    }

    @Test
    public void aSearchWithNoHitsShowsTheEmptyView() {
        SearchActivity search = search();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("小提琴");
        // Sending the keyboard's search action submits the typed word as pressing search would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The course tab shows its hit count, here 0.
        shown(search, "课程(0)");
        assertNotNull(Ui.text(search.findViewById(R.id.rv_results), "暂无内容"));
    }

    @Test
    public void theCourseTabTappedWhileANewSearchLoadsShowsTheOldRowsPlain() {
        SearchActivity search = search();
        Ui.tap(shown(search, "吉他"), "吉他");
        View root = shown(search, "吉他零基础入门");
        EditText words = search.findViewById(R.id.et_search);
        words.setText("小提琴");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The 吉他 row is bound again under the new word before that search answers.
        Ui.tap(root, "课程(1)");
        // Once the new search answers, the tab's count must drop to the new result's 0.
        shown(search, "课程(0)");
    }

    @Test
    public void aSuggestionWhileTypingFindsATeacherToFollowAndOpen() {
        SearchActivity search = search();
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        Ui.tap(shown(search, "李老师"), "李老师");

        // Opening the teacher tab lists the one matching teacher with a follow button.
        Ui.tap(shown(search, "老师(1)"), "老师(1)");
        Ui.tap(shown(search, "+关注"), "+关注");
        shown(search, "✓已关注");
        // Here the followUserId is passed as the number 4, not as a string.
        assertEquals("1", Backend.server().field("follows", "followUserId", 4, "userId"));
        Ui.row(search.findViewById(R.id.rv_results), "李老师").performClick();
        // Clicking the teacher's row opens his personal page.
        assertEquals(PersonalActivity.class.getName(), Ui.className(Ui.started()));
    }

    @Test
    public void aCategoryTabOpensALevelListWhereAnOffSaleCourseStaysClosed() {
        Ui.loggedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The category fragment is shown on its own in a bare host activity, committed at once so
        // its views exist.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeSortFragment.newInstance("1", "音乐")).commitNow();
        Ui.tap(shown(host, "初级教学"), "初级教学");

        // The level list is built from the intent that was just started, so it gets the same
        // extras.
        TeachingActivity list = Robolectric.buildActivity(TeachingActivity.class, Ui.started()).setup().get();
        Ui.tap(shown(list, "乐理知识精讲"), "乐理知识精讲");
        assertEquals("此课程已下架", ShadowToast.getTextOfLatestToast());
        // No screen is started for an off-sale course; the toast is shown instead.
        assertNull(Ui.started());
    }

    @Test
    public void theSortBarOrdersTheLiveSignUpListByPriceBothWays() {
        Ui.loggedIn();
        // start() only fires the intent; the list activity is then built from that intent.
        TeachingActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "直播报名课程", "LIVE", "");
        TeachingActivity list = Robolectric.buildActivity(TeachingActivity.class, Ui.started()).setup().get();
        shown(list, "流行声乐直播课");

        Ui.tap(list.getWindow().getDecorView(), "价格↑");
        // One tap on the price bar orders the list by price, from 国画公开课 up to 流行声乐直播课.
        Backend.waitFor(() -> titles(list).equals(Arrays.asList("国画公开课", "民族舞直播", "流行声乐直播课")));
        Ui.tap(list.getWindow().getDecorView(), "价格↑");
        // A second tap flips the label to 价格↓ and reverses the order.
        shown(list, "价格↓");
        Backend.waitFor(() -> titles(list).equals(Arrays.asList("流行声乐直播课", "民族舞直播", "国画公开课")));
    }

    @Test
    public void aFeaturedTeacherIsFollowedAndOpensHisPage() {
        Ui.loggedIn();
        FeaturedTeacherActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        FeaturedTeacherActivity teachers = Robolectric.buildActivity(FeaturedTeacherActivity.class, Ui.started()).setup().get();
        View root = shown(teachers, "李老师");

        // 王老师 is followed already: the one "+关注" is 李老师's.
        Ui.tap(root, "+关注");
        // The follow button disappears once the follow is stored.
        Backend.waitFor(() -> Ui.text(root, "+关注") == null);
        assertEquals("1", Backend.server().field("follows", "followUserId", 4, "userId"));
        Ui.row(root, "李老师").performClick();
        Intent page = Ui.started();
        assertEquals("TEACHER_TYPE", page.getStringExtra(IntentConstant.EXTRA_PERSONAL_TYPE));
        // The page opens as a teacher page for user 4, who is 李老师.
        assertEquals(4, page.getIntExtra("extra_personal_id", 0));
    }
}
