/*
 * Puts the main screen on its mine tab as user 1, with a cached profile stripped of balance and
 * courses. Anything the tests find there must therefore come from fresh server data. The tests
 * cover the summary texts and avatar, the upcoming course list and the screens its taps start, and
 * two link rows. They also check a countdown that ticks per course and stops when the main screen
 * is destroyed. mineTab and twoUpcomingCourses each reset app state, the backend and the login, so
 * the tests do not depend on their order.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.view.activity.ComingSoonCourseActivity;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.FreshApp;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalTime;

/** The Mine tab of the main screen, signed in as 小明 (user 1). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The main screen switched to its 我的 tab; the cached profile is stale (no balance, no courses). */
    private static View mineTab() {
        FreshApp.prepare();
        Backend.reset();
        UserInfoBean cached = Backend.login("13800138001", "abc12345");
        cached.balance = 0;
        cached.courseList = null;
        // The stripped profile goes under the same userInfo key, so the cache cannot supply a
        // balance or course list.
        Hawk.put("userInfo", cached);
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Ui.tap(root, "我的");
        // 503.00 cannot come from the zeroed cache, so seeing it means the tab has loaded from the
        // server.
        Backend.waitFor(() -> Ui.text(root, "503.00") != null);
        return root;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMySummaryFromTheServer() {
        View root = mineTab();

        assertEquals("小明", text(root, R.id.tv_user_nick_name));
        assertEquals("ID: 1", text(root, R.id.tv_user_id));
        assertEquals("喜欢吉他和画画", text(root, R.id.tv_autograph));
        assertEquals("2", text(root, R.id.tv_number_of_attention));
        assertEquals("2", text(root, R.id.tv_number_of_fans));
        // One hour studied from two hours ago, once today is two hours old; three hours this week.
        assertEquals(LocalTime.now().getHour() >= 2 ? "60" : "0", text(root, R.id.tv_number_of_minute_today));
        assertEquals("00", text(root, R.id.tv_number_of_second_today));
        assertEquals("03", text(root, R.id.tv_number_of_hour_this_week));
        assertEquals("00", text(root, R.id.tv_number_of_minute_this_week));
        ImageView head = root.findViewById(R.id.riv_head);
        // The avatar loads asynchronously, and the wait ends once a RoundedDrawable has replaced
        // the initial drawable.
        Backend.waitFor(() -> head.getDrawable() instanceof RoundedDrawable);
        // The avatar cropped to a circle is drawn from the seeded 3:2 picture, not the square app icon.
        String drawn = shadowOf(((RoundedDrawable) head.getDrawable()).getSourceBitmap()).getDescription();
        assertTrue(drawn, drawn.contains("height=64.0 and width=96.0"));
    }

    @Test
    public void upcomingCoursesListUnderTheirHeaderAndOpen() {
        View root = mineTab();
        RecyclerView list = root.findViewById(R.id.rv_coming_classes);
        // Two children are the header and one course; row 1 is the course checked below.
        Backend.waitFor(() -> list.getChildCount() == 2);

        assertEquals("国画公开课", MineTests.text(list, 1, R.id.tv_title));
        Ui.tap(root, "国画公开课");
        Intent course = Ui.started();
        assertEquals(CourseDetailsActivity.class.getName(), Ui.className(course));
        // The tapped course reaches the details screen as id 105 under extra_course_id.
        assertEquals(105, course.getIntExtra("extra_course_id", 0));
        Ui.tap(root, "即将开课课程");
        assertEquals(ComingSoonCourseActivity.class.getName(), Ui.className(Ui.started()));
    }

    @Test
    public void myPersonalPageOpensAsMine() {
        Ui.tap(mineTab(), "主页 >");

        Intent page = Ui.started();
        assertEquals(PersonalActivity.class.getName(), Ui.className(page));
        // The type extra is the only thing asserted that tells this page apart from another user's
        // personal page.
        assertEquals("MINE_TYPE", page.getStringExtra("extra_personal_type"));
    }

    @Test
    public void institutionJoinOpensItsWebPage() {
        Ui.tap(mineTab(), "机构入驻");

        Intent web = Ui.started();
        assertEquals(WebActivity.class.getName(), Ui.className(web));
        assertEquals("https://h5.example/institutionsIn", web.getStringExtra("WEB_URL"));
        assertEquals("机构入驻", web.getStringExtra("WEB_TITLE"));
    }

    /** The main screen on its 我的 tab once 小明 also holds 流行声乐直播课 (in two days), a second on. */
    private static ActivityController<MainActivity> twoUpcomingCourses() {
        FreshApp.prepare();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        MineTests.bought(103);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.tap(main.get().getWindow().getDecorView(), "我的");
        // Waiting for three children means the header plus both courses are shown. Idling one
        // second afterwards lets the countdown tick once before its texts are read.
        MineTests.rows(main.get().getWindow().getDecorView(), R.id.rv_coming_classes, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void upcomingCoursesCountDownEachToItsOwnStart() {
        RecyclerView list = twoUpcomingCourses().get().findViewById(R.id.rv_coming_classes);

        String first = MineTests.text(list, 1, R.id.tv_countdown_time);
        assertTrue(first, first.endsWith("秒"));
        // Different texts in rows 1 and 2 show each row counts down to its own course's start
        // rather than sharing one value.
        assertNotEquals(first, MineTests.text(list, 2, R.id.tv_countdown_time));
    }

    @Test
    public void closingTheMainScreenStopsTheUpcomingCountdown() {
        // pause, stop and destroy take the main screen through the end of its lifecycle, as
        // closing it does.
        twoUpcomingCourses().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A zero next task time means nothing is left queued on the main looper, so no countdown
        // tick survives the two idle seconds.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
