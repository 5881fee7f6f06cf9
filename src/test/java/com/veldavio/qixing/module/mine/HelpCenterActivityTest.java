/*
 * Opens the help center and waits for three question rows. It taps the second row and builds the
 * screen that intent starts. The detail screen must show the same question and its answer.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.HelpCenterActivity;
import com.veldavio.qixing.module.mine.view.activity.HelpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Test
    public void aQuestionOpensItsAnswer() {
        MineTests.signIn();
        HelpCenterActivity activity = MineTests.open(HelpCenterActivity.class, HelpCenterActivity::start);

        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_help_center, 3);
        assertEquals("兑换码怎么使用？", MineTests.text(list, 1, R.id.tv_common_problem_title));
        list.getChildAt(1).performClick();

        // openStarted builds the detail from the intent the application last recorded, so it gets
        // exactly the extras the tapped row put in.
        HelpDetailActivity detail = MineTests.openStarted(HelpDetailActivity.class);
        assertEquals("兑换码怎么使用？", ((TextView) detail.findViewById(R.id.tv_help_title)).getText().toString());
        assertEquals("在“我的-兑换码”中输入兑换码，兑换成功后课程会出现在已兑换课程中。",
                ((TextView) detail.findViewById(R.id.tv_help_content)).getText().toString());
    }
}
