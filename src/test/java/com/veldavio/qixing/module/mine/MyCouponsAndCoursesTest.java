/*
 * Exercises the user's coupon, expired coupon, collected course and coming-soon screens under
 * Robolectric. Several tests first extend the backend store with StoreAccess.add and then open a
 * screen. Most tests wait, through list or Backend.waitFor, for an adapter to reach a known count,
 * then read row texts or click a row and inspect the next started intent. Refresh and load-more
 * are driven through SmartRefreshLayout, by its private listener or its auto methods, while the
 * main looper is idled so queued answers reach the list. The countdown tests keep an
 * ActivityController so the screen can be taken through pause, stop and destroy.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.module.mine.view.activity.ComingSoonCourseActivity;
import com.veldavio.qixing.module.mine.view.activity.MyCollectCoursesActivity;
import com.veldavio.qixing.module.mine.view.activity.MyCouponActivity;
import com.veldavio.qixing.module.mine.view.activity.MyExpiredCouponsActivity;
import com.veldavio.qixing.module.mine.view.fragment.MyCollectAllCourseFragment;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.stubserver.StoreAccess;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The user's coupons, collected courses and coming-soon courses. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsAndCoursesTest {

    /**
     * Polls with Backend.waitFor until the adapter holds exactly n items, then returns the list.
     * Callers read rows only after this, so no expected row is missing when it is indexed.
     */
    private static RecyclerView list(android.app.Activity screen, int listId, int n) {
        RecyclerView list = screen.findViewById(listId);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    @Test
    public void couponsListMineWithTheirTermsAndStatus() {
        MineTests.signIn();
        // Three coupons are expected for the signed-in user: row 0 can still be used and row 1 is
        // used, as their button texts show.
        RecyclerView list = list(MineTests.open(MyCouponActivity.class, MyCouponActivity::start), R.id.rv_mine_coupon_detail, 3);

        assertEquals("满99减20", MineTests.textAt(list, 0, R.id.tv_coupon));
        assertEquals("满99可用", MineTests.textAt(list, 0, R.id.tv_over_price));
        assertEquals("仅限于星光艺术学校下课程可用", MineTests.textAt(list, 0, R.id.tv_coupon_scope_of_use));
        assertEquals("去使用", MineTests.textAt(list, 0, R.id.btn_send));
        assertEquals("已使用", MineTests.textAt(list, 1, R.id.btn_send));
    }

    @Test
    public void usingAPlatformCouponGoesToTheHomeTab() {
        Ui.fresh();
        // Logs in as a second account rather than calling signIn. After Ui.fresh, that account's
        // list holds one coupon.
        Backend.login("13900139002", "qwe12345");
        RecyclerView list = list(MineTests.open(MyCouponActivity.class, MyCouponActivity::start), R.id.rv_mine_coupon_detail, 1);
        MineTests.at(list, 0).findViewById(R.id.btn_send).performClick();

        Intent next = Ui.started();
        assertEquals(MainActivity.class.getName(), Ui.className(next));
        // The main screen is asked for tab index 0 through extra_last_click_id. The default of -1
        // makes a missing extra fail the check.
        assertEquals(0, next.getIntExtra("extra_last_click_id", -1));
    }

    @Test
    public void expiredCouponsListTheExpiredOne() {
        MineTests.signIn();
        MineTests.open(MyCouponActivity.class, MyCouponActivity::start).findViewById(R.id.v_expired_coupons).performClick();
        // The click only records an intent, and openStarted builds the expired coupons screen from
        // it. The list then holds only the seeded expired coupon.
        RecyclerView list = list(MineTests.openStarted(MyExpiredCouponsActivity.class), R.id.rv_mine_expired_coupon_detail, 1);

        assertEquals("满100减30", MineTests.textAt(list, 0, R.id.tv_coupon));
    }

    /** The expired coupons screen, with n more expired coupons than the seed's one. */
    private static MyExpiredCouponsActivity expiredCoupons(int n) {
        MineTests.signIn();
        // Each added row links user 1 to coupon 203 with status UN_USE. With n = 9 the expired
        // list reaches 10 rows.
        for (int i = 0; i < n; i++) {
            JsonObject userCoupon = new JsonObject();
            userCoupon.addProperty("userId", 1);
            userCoupon.addProperty("couponId", 203);
            userCoupon.addProperty("userCouponStatus", "UN_USE");
            StoreAccess.add(Backend.server(), "userCoupons", "userCouponId", userCoupon);
        }
        return MineTests.open(MyExpiredCouponsActivity.class, MyExpiredCouponsActivity::start);
    }

    @Test
    public void scrollingExpiredCouponsWhileTheyRefreshKeepsTheList() throws ReflectiveOperationException {
        // 9 added coupons plus the seeded one give 10 rows, enough that scrolling by the list's
        // height moves it.
        MyExpiredCouponsActivity screen = expiredCoupons(9);
        RecyclerView list = list(screen, R.id.rv_mine_expired_coupon_detail, 10);
        SmartRefreshLayout refresh = screen.findViewById(R.id.sm_refresh_layout);

        // The pull's listener, as the pull calls it; the list is scrolled before the answer arrives.
        Field pull = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        // The field is private to SmartRefreshLayout, so access is opened before get. If the
        // library has no such field, getDeclaredField throws a ReflectiveOperationException and
        // the test fails there.
        pull.setAccessible(true);
        ((OnRefreshListener) pull.get(refresh)).onRefresh(refresh);
        list.scrollBy(0, list.getHeight());

        // Waits again for 10 rows after the refresh answer lands. The same count and the seeded
        // coupon still at index 9 show that the reload neither duplicated nor lost rows while the
        // list was scrolled.
        list(screen, R.id.rv_mine_expired_coupon_detail, 10);
        assertEquals("满100减30", MineTests.textAt(list, 9, R.id.tv_coupon));
    }

    @Test
    public void loadingMoreAfterAFullPageOfExpiredCouponsKeepsThem() {
        // 19 added coupons plus the seeded one make 20 rows, a full page, so load-more asks for
        // page 2.
        MyExpiredCouponsActivity screen = expiredCoupons(19);
        RecyclerView list = list(screen, R.id.rv_mine_expired_coupon_detail, 20);
        SmartRefreshLayout refresh = screen.findViewById(R.id.sm_refresh_layout);

        refresh.autoLoadMore();
        // Page 2 is empty, which ends paging.
        Backend.waitFor(() -> {
            // Each poll idles the main looper for 100 ms so the load-more answer is delivered
            // before the state is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A state back at None, with autoLoadMore declining to start again, is taken as paging
            // having ended.
            return refresh.getState() == RefreshState.None && !refresh.autoLoadMore();
        });

        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty second page must neither hide the list nor drop the 20 rows already shown.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** The 全部 tab's list of collected courses. */
    private static RecyclerView collected() {
        MineTests.signIn();
        MyCollectCoursesActivity screen = MineTests.open(MyCollectCoursesActivity.class, MyCollectCoursesActivity::start);
        // The fragment is found by type among those the activity added. The get call throws if no
        // such fragment is present.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCollectAllCourseFragment).findFirst().get().requireView().findViewById(R.id.rv_order_all_list);
        // Four collected courses are expected. The tests below index rows 0 and 3 of this list.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    @Test
    public void collectedCoursesListNewestFirst() {
        RecyclerView list = collected();

        assertEquals("乐理知识精讲", MineTests.textAt(list, 0, R.id.tv_title));
        assertEquals("吉他零基础入门", MineTests.textAt(list, 3, R.id.tv_title));
    }

    @Test
    public void aCollectedCourseOpensItsDetails() {
        // Row 3, the oldest collected course, opens course 101.
        MineTests.at(collected(), 3).performClick();

        assertEquals(101, Ui.started().getIntExtra("extra_course_id", 0));
    }

    @Test
    public void aDelistedCollectedCourseOnlySaysSo() {
        // Row 0 is a delisted course. Tapping it only shows a toast, so Ui.started returns null.
        MineTests.at(collected(), 0).performClick();

        assertEquals("此课程已下架", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started());
    }

    private static RecyclerView comingSoon() {
        MineTests.signIn();
        // The user holds exactly one upcoming live course, so one row is awaited.
        return list(MineTests.open(ComingSoonCourseActivity.class, ComingSoonCourseActivity::start), R.id.rv_coming_soon, 1);
    }

    @Test
    public void comingSoonListsTheLiveCourseIHoldThatIsStillToCome() {
        assertEquals("国画公开课", MineTests.textAt(comingSoon(), 0, R.id.tv_title));
    }

    @Test
    public void aComingSoonCourseOpensItsDetails() {
        MineTests.at(comingSoon(), 0).performClick();

        // The single coming-soon row opens course 105.
        assertEquals(105, Ui.started().getIntExtra("extra_course_id", 0));
    }

    @Test
    public void aUsedCouponShowsNoLabelOfTheExpiredCouponItsRowShowedBefore() {
        MineTests.signIn();
        MyCouponActivity screen = MineTests.open(MyCouponActivity.class, MyCouponActivity::start);
        RecyclerView list = list(screen, R.id.rv_mine_coupon_detail, 3);
        // Row 2 shows the label before the refresh, so the later GONE check shows that the rebound
        // row cleared it.
        assertEquals(View.VISIBLE, MineTests.at(list, 2).findViewById(R.id.iv_my_coupon_label).getVisibility());
        JsonObject used = new JsonObject();
        used.addProperty("userId", 1);
        used.addProperty("couponId", 202);
        used.addProperty("userCouponStatus", "USED");
        // Adds coupon 202 to user 1 as USED, which raises the list from 3 rows to 4 and moves a
        // used coupon into row 2.
        StoreAccess.add(Backend.server(), "userCoupons", "userCouponId", used);
        ((SmartRefreshLayout) screen.findViewById(R.id.sm_refresh_layout)).autoRefresh();
        Backend.waitFor(() -> {
            // The main looper is idled on each poll so the refresh answer can reach the adapter.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 4;
        });

        assertEquals("已使用", MineTests.textAt(list, 2, R.id.btn_send));
        assertEquals(View.GONE, MineTests.at(list, 2).findViewById(R.id.iv_my_coupon_label).getVisibility());
    }

    @Test
    public void aCollectedCourseWithoutATypeIsListed() {
        MineTests.signIn();
        JsonObject course = new JsonObject();
        course.addProperty("courseTitle", "素描体验课");
        course.addProperty("teacherId", 3);
        course.addProperty("saleStatus", true);
        // The course has no type property. The collect entry copies courseId back from the same
        // object, so StoreAccess.add is relied on to write the new id into it.
        StoreAccess.add(Backend.server(), "courses", "courseId", course);
        JsonObject collect = new JsonObject();
        collect.addProperty("userId", 1);
        collect.add("courseId", course.get("courseId"));
        StoreAccess.add(Backend.server(), "collects", "collectId", collect);
        MyCollectCoursesActivity screen = MineTests.open(MyCollectCoursesActivity.class, MyCollectCoursesActivity::start);
        RecyclerView list = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCollectAllCourseFragment).findFirst().get().requireView().findViewById(R.id.rv_order_all_list);
        // Five rows are expected: the four seeded ones plus this course, which comes first as the
        // newest.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 5);

        assertEquals("素描体验课", MineTests.textAt(list, 0, R.id.tv_title));
    }

    /** Coming soon once 小明 also holds 流行声乐直播课 (in two days) after 国画公开课 (in one), a second on. */
    private static ActivityController<ComingSoonCourseActivity> twoComingSoon() {
        MineTests.signIn();
        MineTests.bought(103);
        // Built with an ActivityController rather than MineTests.open so callers can drive its
        // lifecycle afterwards.
        ActivityController<ComingSoonCourseActivity> screen = Robolectric.buildActivity(ComingSoonCourseActivity.class).setup();
        list(screen.get(), R.id.rv_coming_soon, 2);
        // Advancing the main looper by one second lets each countdown tick before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void comingSoonCountsEachCourseDownToItsOwnStart() {
        RecyclerView list = twoComingSoon().get().findViewById(R.id.rv_coming_soon);

        String first = MineTests.textAt(list, 0, R.id.tv_countdown_time);
        // The first row's text ends in 秒. The two rows must differ because one counts down one day
        // and the other two days.
        assertTrue(first, first.endsWith("秒"));
        assertNotEquals(first, MineTests.textAt(list, 1, R.id.tv_countdown_time));
    }

    @Test
    public void leavingComingSoonStopsItsCountdown() {
        twoComingSoon().pause().stop().destroy();
        // After destroy, two more seconds of looper time are run so that any countdown still
        // reposting itself would queue a task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A next scheduled time of zero means nothing is left queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
