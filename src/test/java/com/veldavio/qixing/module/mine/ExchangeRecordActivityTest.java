package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.ExchangeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
