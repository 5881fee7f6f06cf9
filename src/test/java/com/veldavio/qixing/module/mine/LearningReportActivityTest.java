/*
 * Opens the learning report for the signed-in user and checks the fetched score and course count.
 * It then checks sharing two ways. On success the platform choices appear and no loading text is
 * left. With requests pointed at an unreachable address, the loading text goes away and a toast is
 * shown. Each share test waits for the score first, so the report has loaded before sharing.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.mine.view.activity.LearningReportActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LearningReportActivityTest {
    private LearningReportActivity activity;

    @Before
    public void open() {
        MineTests.signIn();
        activity = MineTests.open(LearningReportActivity.class, LearningReportActivity::start);
    }

    @Test
    public void showsMyScoreAndCourses() {
        TextView score = activity.findViewById(R.id.tv_learn_score);
        Backend.waitFor(() -> "86".equals(score.getText().toString()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_number_of_cumulative_courses_attended_value)).getText().toString());
    }

    @Test
    public void sharingUploadsTheReportAndOffersThePlatformsWithNoLoadingLeft() {
        Backend.waitFor(() -> "86".equals(((TextView) activity.findViewById(R.id.tv_learn_score)).getText().toString()));
        activity.findViewById(R.id.tv_share).performClick();

        Backend.waitFor(() -> activity.findViewById(R.id.ll_wechat_friend) != null);
        // Ui.text gives null when no view shows that text, so this asserts the loading indicator
        // was dismissed.
        assertNull(Ui.text(activity.getWindow().getDecorView(), "加载中..."));
    }

    /** Points the app's requests at another address. */
    private static void baseUrl(String url) throws ReflectiveOperationException {
        // Setting the property alone does not replace an existing shared manager, so the static
        // retrofitManager field is also nulled through reflection.
        System.setProperty("qixing.baseUrl", url);
        Field shared = RetrofitManager.class.getDeclaredField("retrofitManager");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    @Test
    public void sharingWithTheConnectionLostClosesTheLoadingAndSaysWhy() throws ReflectiveOperationException {
        Backend.waitFor(() -> "86".equals(((TextView) activity.findViewById(R.id.tv_learn_score)).getText().toString()));
        // Nothing listens on port 1, so the upload fails as with no network.
        baseUrl("http://127.0.0.1:1/");
        try {
            activity.findViewById(R.id.tv_share).performClick();

            Backend.waitFor(() -> Ui.text(activity.getWindow().getDecorView(), "加载中...") == null);
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally, so a failed assertion does not leave later requests aimed at
            // port 1.
            baseUrl(Backend.server().baseUrl());
        }
    }
}
