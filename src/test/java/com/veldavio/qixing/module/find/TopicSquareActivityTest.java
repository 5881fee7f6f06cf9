/*
 * Checks the topic square: the hot row and the full topic list both load from the reset backend,
 * and tapping a topic starts its details page with that topic's id.
 */
package com.veldavio.qixing.module.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.view.activity.TopicSquareActivity;
import com.veldavio.qixing.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;
import com.veldavio.qixing.testsupport.ViewTexts;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicSquareActivityTest {

    @Test
    public void showsHotAndAllTopicsAndOpensOne() {
        // No login is done here; the topic lists are read without a user.
        Backend.reset();
        TopicSquareActivity activity = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        View root = activity.findViewById(R.id.rv_topic);
        // Waiting for three names in the full list means every seeded topic has loaded.
        Backend.waitFor(() -> ViewTexts.of(root, R.id.tv_name).size() == 3);

        // The hot row shows the three topics in this order.
        assertEquals(Arrays.asList("#吉他弹唱#", "#我的画作#", "#舞蹈打卡#"), ViewTexts.of(activity.findViewById(R.id.rv_hot), R.id.tv_name));
        // The third topic's description is read from the full list, where rows also carry
        // descriptions.
        assertEquals("坚持练舞的每一天", ViewTexts.of(root, R.id.tv_desc).get(2));
        Ui.rowOf(Ui.text(root, "#舞蹈打卡#")).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicSquareDetailsActivity.class.getName(), next.getComponent().getClassName());
        // #舞蹈打卡# is topic 603.
        assertEquals(603, next.getIntExtra("extra_topic_id", -1));
    }
}
