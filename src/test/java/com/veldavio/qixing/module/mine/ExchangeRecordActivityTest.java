/*
 * Tests the exchange record list for user 1. The first test checks the one seeded code and its
 * course. The second writes twenty older codes straight into the server store, so the list spans
 * two pages. It then drives the pull layout's load-more and checks that loading stops after the
 * short second page.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.ExchangeRecordActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.stubserver.StoreAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest {

    @Test
    public void listsTheCodesIRedeemedWithTheirCourses() {
        MineTests.signIn();
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();

        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_exchange_record, 1);
        assertEquals("兑换码：QX2024A", MineTests.text(list, 0, R.id.tv_redemption_code));
        assertEquals("乐理知识精讲", MineTests.text(list, 0, R.id.tv_course_name));
    }

    /** Waits with the clock running until the list holds n records and the pull layout is at rest. */
    private static void settle(SmartRefreshLayout refresh, RecyclerView list, int n) {
        // Each poll advances the main looper 100 ms so animations and posted callbacks finish.
        // Requiring the None state as well as the count keeps autoLoadMore from being called while
        // a load is still running.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == n && refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void loadingMoreStopsAfterTheLastShortPage() {
        MineTests.signIn();
        // Twenty added codes plus the seeded one make 21 records. The first settle sees 20 rows,
        // so page 2 carries the remaining 1.
        for (int i = 0; i < 20; i++) {
            JsonObject code = new JsonObject();
            code.addProperty("exchangeNo", "QXOLD" + i);
            code.addProperty("exchangeBatchId", 1);
            JsonArray courseIds = new JsonArray();
            courseIds.add(107);
            code.add("courseIds", courseIds);
            code.addProperty("userId", 1);
            code.addProperty("exchangeTime", "2020-01-01 00:00:00");
            StoreAccess.add(Backend.server(), "exchangeCodes", "exchangeCodeId", code);
        }
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_exchange_record);
        SmartRefreshLayout refresh = activity.findViewById(R.id.sm_refresh_layout);
        settle(refresh, list, 20);

        // True here means the layout started a load.
        assertTrue(refresh.autoLoadMore());
        settle(refresh, list, 21);

        // Page 2 held one record: there is nothing more to pull.
        assertFalse(refresh.autoLoadMore());
    }
}
