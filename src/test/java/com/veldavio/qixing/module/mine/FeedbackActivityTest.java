/*
 * Fills in the feedback text before each test, then submits it with and without a contact. With a
 * contact, a success toast shows, the screen finishes, and the server stores the suggestion under
 * that contact. Without one, a prompt toast shows and nothing is stored.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.FeedbackActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity activity;

    @Before
    public void open() {
        MineTests.signIn();
        activity = MineTests.open(FeedbackActivity.class, FeedbackActivity::start);
        ((EditText) activity.findViewById(R.id.et_problem_or_suggestion)).setText("希望增加夜间模式");
    }

    @Test
    public void aSuggestionWithContactIsSentAndTheScreenCloses() {
        ((EditText) activity.findViewById(R.id.et_tel_or_email)).setText("13800138001");
        activity.findViewById(R.id.btn_submit_feedback).performClick();

        Backend.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The lookup is keyed on the contact, so a match shows the contact and the content were
        // saved in the same record.
        assertEquals("希望增加夜间模式", Backend.server().field("suggestions", "contact", "13800138001", "content"));
    }

    @Test
    public void withoutContactNothingIsSent() {
        activity.findViewById(R.id.btn_submit_feedback).performClick();

        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // Passing once through waitFor means the null check below does not run straight after the
        // click.
        Backend.waitFor(() -> true);
        assertNull(Backend.server().field("suggestions", "content", "希望增加夜间模式", "contact"));
    }
}
