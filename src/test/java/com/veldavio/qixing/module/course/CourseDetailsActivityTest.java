/*
 * Tests the course details screen against the test backend: the header, the pager's introduction,
 * catalogue and review tabs, the popups, and the screens it starts. Every test logs in, builds
 * CourseDetailsActivity through a controller with the extras the home lists pass, and waits for
 * the teacher name as the sign that details have loaded. Taps go through click(), which idles the
 * main looper so work queued by the tap runs before asserts. Server effects are read back from the
 * backend's stored rows.
 */
package com.veldavio.qixing.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.course.bean.PresentJs;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;
import com.veldavio.qixing.module.course.view.activity.ConfirmOrderActivity;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.live.view.LiveRoomActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import butterknife.internal.ClickGate;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {
    /**
     * USER owns course 101 and USER2 does not, which decides whether the pay or the learn button
     * shows.
     */
    private static final String USER = "13800138001";
    private static final String USER2 = "13900139002";
    /**
     * The controller is kept beside the activity so lifecycle tests can pause, stop, restart and
     * resume the same instance.
     */
    private ActivityController<CourseDetailsActivity> controller;
    private CourseDetailsActivity activity;

    @Before
    public void setUp() {
        ClickGate.open();
        Backend.reset();
    }

    /** Logs in and opens a course as the home lists do: start(context, courseId, -1, -1). */
    private void open(String phone, String password, int courseId) {
        Backend.login(phone, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("extra_course_id", courseId).putExtra("extra_instituion_id", -1).putExtra("extra_table_id", -1);
        controller = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        activity = controller.get();
        // The teacher name is filled from the details reply, so a non-empty name marks the course
        // details as loaded.
        Backend.waitFor(() -> text(R.id.tv_teacher_name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view, then runs what the tap posted (ButterKnife re-enables its clicks by a post). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows tab i of the course pager and returns its list once rows are laid out. */
    private RecyclerView tabList(int tab, int listId) {
        activity.<ViewPager>findViewById(R.id.vp).setCurrentItem(tab);
        // A one-slot array lets the wait lambda hand back the list it found, since locals a lambda
        // captures must be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        // The list view is absent until the pager has built that tab's page, so null is checked
        // before rows are counted.
        Backend.waitFor(() -> (rv[0] = activity.findViewById(listId)) != null && rv[0].getChildCount() > 0);
        return rv[0];
    }

    @Test
    public void unboughtCourseShowsPriceCouponPeopleAndPayButton() {
        open(USER2, "qwe12345", 101);

        assertEquals("¥99.00", text(R.id.tv_price));
        assertEquals("每满99元，可减20元现金。", text(R.id.tv_coupon_price));
        assertEquals("星光艺术学校", text(R.id.tv_name));
        assertEquals("王老师", text(R.id.tv_teacher_name));
        assertEquals("128人已购买", text(R.id.tv_sign_num));
        assertEquals("2", text(R.id.tv_like_num));
        // USER2 has not bought course 101, so pay shows and learn stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_learn).getVisibility());
    }

    @Test
    public void introductionTabShowsTheCoursePage() {
        open(USER2, "qwe12345", 101);

        Backend.waitFor(() -> activity.findViewById(R.id.webView) != null);
        WebView page = activity.findViewById(R.id.webView);
        Backend.waitFor(() -> page.getUrl() != null);
        // The introduction page's url ends with the course id, here 101.
        assertTrue(page.getUrl().endsWith("page/course/101"));
    }

    @Test
    public void aConfirmOrPromptOfTheIntroductionPageIsAnswered() {
        open(USER2, "qwe12345", 101);
        Backend.waitFor(() -> activity.findViewById(R.id.webView) != null);
        WebView page = activity.findViewById(R.id.webView);
        Backend.waitFor(() -> page.getUrl() != null);
        int[] answers = {0};
        JsPromptResult result = new JsPromptResult() {
            @Override public void confirm(String value) { answers[0]++; }
            @Override public void confirm() { answers[0]++; }
            @Override public void cancel() { answers[0]++; }
        };

        // What the WebView hands on when the page's script calls confirm() and prompt(); the script waits for the answer.
        page.getWebChromeClient().onJsConfirm(page, page.getUrl(), "确定？", result);
        page.getWebChromeClient().onJsPrompt(page, page.getUrl(), "昵称", "", result);

        // Each dialog gets exactly one confirm or cancel on its result, so answering both dialogs
        // makes the count 2.
        assertEquals(2, answers[0]);
    }

    @Test
    public void tappingAnIntroductionImageOpensThePhotoViewer() {
        open(USER2, "qwe12345", 101);

        // What the page's script calls on the app's "qixing" bridge when an image is tapped.
        new PresentJs().getImgList("[{\"paragraphContent\":\"a.png\"},{\"paragraphContent\":\"b.png\"}]", 1);
        // Idling runs any work the bridge call queued on the main thread before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void collectTogglesOnTheServerAndTheCount() {
        open(USER2, "qwe12345", 101);

        click(R.id.iv_like);

        // Tapping the like icon on a course user 2 has collected takes the collect away. The count
        // goes from 2 to 1, and the server's collect lookup for user 2 yields null.
        Backend.waitFor(() -> "1".equals(text(R.id.tv_like_num)));
        assertEquals(null, Backend.server().field("collects", "userId", 2, "courseId"));
    }

    @Test
    public void shareOffersTheCoursePageLink() {
        open(USER2, "qwe12345", 101);

        // The toolbar's right icon opens the share popup, and its copy-link row exists only after
        // that.
        click(R.id.iv_toolbar_right);
        Backend.waitFor(() -> activity.findViewById(R.id.ll_copy_link) != null);
        click(R.id.ll_copy_link);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends like the introduction page's url, with the course id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("page/course/101"));
    }

    @Test
    public void claimingACouponMarksItClaimed() {
        open(USER2, "qwe12345", 101);

        click(R.id.cl_coupon);
        RecyclerView coupons = activity.findViewById(R.id.rv_coupon);
        Backend.waitFor(() -> coupons.getChildCount() > 0);
        // Tapping the first row claims coupon 201. Its state text changes in place, and the
        // server's sendTotal then reads 11.
        coupons.getChildAt(0).performClick();

        Backend.waitFor(() -> "已领取".equals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_state)).getText().toString()));
        assertEquals("11", Backend.server().field("coupons", "couponId", 201, "sendTotal"));
    }

    @Test
    public void payOpensTheOrderWithTheCoursesInstitution() {
        open(USER2, "qwe12345", 101);

        click(R.id.btn_pay);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The institution id is read as a String extra; an extra of another type under this key
        // would read as null here.
        assertEquals("5", next.getStringExtra("extra_institution_id"));
    }

    @Test
    public void liveCourseOnAirRefusesSignUp() {
        open(USER2, "qwe12345", 104);

        // Course 104 is a live course already on air, so pay only shows a toast and no activity is
        // started.
        click(R.id.btn_pay);

        assertEquals("课程已开播,暂时不允许报名", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void institutionAndTeacherCardsOpenTheirPages() {
        open(USER2, "qwe12345", 101);

        // Both cards are tapped before either intent is checked. Each getNextStartedActivity call
        // takes the oldest started intent off the queue, so the institution's comes first.
        click(R.id.v_agency);
        Intent agency = shadowOf(activity).getNextStartedActivity();
        click(R.id.v_teacher);
        Intent teacher = shadowOf(activity).getNextStartedActivity();

        assertEquals(PersonalActivity.class.getName(), agency.getComponent().getClassName());
        assertEquals("AGENCY_TYPE", agency.getStringExtra("extra_personal_type"));
        // Institution 5 and teacher 3 are the ids course 101's details carry.
        assertEquals(5, agency.getIntExtra("extra_personal_id", 0));
        assertEquals("TEACHER_TYPE", teacher.getStringExtra("extra_personal_type"));
        assertEquals(3, teacher.getIntExtra("extra_personal_id", 0));
    }

    @Test
    public void trialLessonPlaysAndOtherLessonsAreRefused() {
        open(USER2, "qwe12345", 101);
        // Tab 1 is the catalogue. Its row 0 allows a trial view and row 1 does not.
        RecyclerView table = tabList(1, R.id.rv_table);

        table.getChildAt(1).performClick();
        assertEquals("此视频不可试看", ShadowToast.getTextOfLatestToast());
        table.getChildAt(0).performClick();

        // Playing the trial shows the video player and hides the cover picture.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_video_player).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_url).getVisibility());
    }

    @Test
    public void catalogueShowsEachLessonsLength() {
        open(USER2, "qwe12345", 101);

        RecyclerView table = tabList(1, R.id.rv_table);

        // Lengths read as hours, minutes and seconds; row 0 is ten minutes.
        assertEquals("00:10:00", ((TextView) table.getChildAt(0).findViewById(R.id.tv_label_time)).getText().toString());
    }

    @Test
    public void scrollingToTheEndPinsTheTabsUnderTheToolbar() {
        open(USER2, "qwe12345", 101);
        // Idling first lets layout finish, so fullScroll has a full content height to scroll
        // through.
        shadowOf(Looper.getMainLooper()).idle();

        activity.<NestedScrollView>findViewById(R.id.scroll_view).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_top).getVisibility());
        // Both the pinned copy of the tabs and the isScroll value show the header has scrolled
        // past.
        assertTrue(activity.isScroll.getValue());
    }

    @Test
    public void backOverTheCouponPopupClosesOnlyThePopup() {
        open(USER2, "qwe12345", 101);
        click(R.id.cl_coupon);

        // Back is sent as a real key press, down then up, so the popup can take it before the
        // activity's own back handling would close the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(null, activity.findViewById(R.id.rv_coupon));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void reviewsTabListsTheCoursesComments() {
        open(USER2, "qwe12345", 101);

        RecyclerView reviews = tabList(2, R.id.rv_assess);

        // The adapter count is read instead of child views, so rows not laid out still count;
        // course 101 has 2 reviews.
        assertEquals(2, reviews.getAdapter().getItemCount());
    }

    @Test
    public void boughtCourseLearnsInsteadOfPaying() {
        open(USER, "abc12345", 101);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_pay).getVisibility());

        click(R.id.btn_learn);

        // For a bought course the learn button moves the pager to the catalogue tab, index 1.
        assertEquals(1, activity.<ViewPager>findViewById(R.id.vp).getCurrentItem());
    }

    @Test
    public void expiredPurchaseAsksToBuyAgain() {
        // USER's purchase of course 106 has expired, so the screen warns on load and shows pay
        // again.
        open(USER, "abc12345", 106);

        assertEquals("此课程已过期，请重新购买", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void leavingABoughtCourseReportsTheLessonWatched() {
        open(USER, "abc12345", 101);
        tabList(1, R.id.rv_table).getChildAt(0).performClick();

        // Going back from a bought course sends the chosen lesson as watched progress. 1011 is the
        // catalogue id of row 0 of course 101.
        activity.onBackPressed();

        Backend.waitFor(() -> activity.isFinishing());
        assertEquals("1011", Backend.server().field("progress", "userId", 1, "courseCatalogId"));
    }

    @Test
    public void aLessonPickedBeforeVisitingAnotherScreenIsTheOneReported() {
        open(USER, "abc12345", 101);
        tabList(1, R.id.rv_table).getChildAt(0).performClick();

        // The screen goes through stop and restart, so the lesson picked before leaving must
        // survive the details reload on return.
        controller.pause().stop();
        // Cleared, so it shows again once the details reloaded on return have come back.
        ((TextView) activity.findViewById(R.id.tv_like_num)).setText("");
        controller.restart().resume();
        Backend.waitFor(() -> text(R.id.tv_like_num).length() > 0);
        activity.onBackPressed();

        Backend.waitFor(() -> activity.isFinishing());
        assertEquals("1011", Backend.server().field("progress", "userId", 1, "courseCatalogId"));
    }

    @Test
    public void liveLessonOnAirOpensTheLiveRoom() {
        open(USER, "abc12345", 104);

        // Row 2 of course 104's catalogue is the lesson now on air.
        tabList(1, R.id.rv_table).getChildAt(2).performClick();

        // peek waits without taking the intent off the queue, so the get below still finds it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LiveRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
