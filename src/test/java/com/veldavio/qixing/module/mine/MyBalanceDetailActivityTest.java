/*
 * Checks the balance detail screen against the backend's seeded data. Each test signs in, opens
 * the screen through its start method, and waits for the list to reach an expected row count. It
 * then reads row texts by view id. The second test first adds a balance log to the backend store,
 * then expects a single row built from it.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.MyBalanceDetailActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.stubserver.StoreAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBalanceDetailActivityTest {

    @Test
    public void listsBalanceChangesNewestFirstWithTheirSigns() {
        MineTests.signIn();
        MyBalanceDetailActivity activity = MineTests.open(MyBalanceDetailActivity.class, MyBalanceDetailActivity::start);

        // The count of 2 is waited for before any row is read, so rows 0 and 1 are bound when
        // their texts are compared.
        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_mine_balance_detail, 2);
        assertEquals("礼物收入", MineTests.text(list, 0, R.id.tv_my_balance_detail_title));
        assertEquals("+5.00币", MineTests.text(list, 0, R.id.tv_my_balance_detail_amount));
        assertEquals("-3.00币", MineTests.text(list, 1, R.id.tv_my_balance_detail_amount));
    }

    @Test
    public void courseSalesShowAsIncome() {
        MineTests.signIn();
        JsonObject sale = new JsonObject();
        sale.addProperty("userId", 1);
        sale.addProperty("balanceLogType", "COURSE_INCOME");
        // A changePrice of 1000 shows as +10.00币, so stored amounts are in hundredths of the shown
        // unit.
        sale.addProperty("changePrice", 1000);
        StoreAccess.add(Backend.server(), "balanceLogs", "balanceLogId", sale);
        MyBalanceDetailActivity activity = MineTests.open(MyBalanceDetailActivity.class, MyBalanceDetailActivity::start);

        RecyclerView list = MineTests.rows(activity.getWindow().getDecorView(), R.id.rv_mine_balance_detail, 1);
        assertEquals("课程销售", MineTests.text(list, 0, R.id.tv_my_balance_detail_title));
        assertEquals("+10.00币", MineTests.text(list, 0, R.id.tv_my_balance_detail_amount));
    }
}
