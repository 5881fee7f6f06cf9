/*
 * Checks the notification settings screen. Its two switches show the user info stored in Hawk, a
 * toggle is sent to the backend and written back to Hawk, and a refused change puts each switch
 * back. The first test needs no backend because it only reads the stored user. The other tests
 * reset the backend and log in before building the screen.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.view.activity.NotificationManagementActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagementActivityTest {

    @Test
    public void switchesShowTheStoredNoticeSettings() {
        UserInfoBean user = new UserInfoBean();
        user.systemNoticeStatus = true;
        // The two flags are set to opposite values so each switch is shown to read its own field.
        user.privateNoticeStatus = false;
        Hawk.put("userInfo", user);

        NotificationManagementActivity activity =
                Robolectric.buildActivity(NotificationManagementActivity.class).setup().get();

        assertTrue(((SwitchButton) activity.findViewById(R.id.sb_system_notice)).isChecked());
        assertFalse(((SwitchButton) activity.findViewById(R.id.sb_private_notice_notice)).isChecked());
    }

    @Test
    public void turningSystemNoticesOffIsStoredOnTheServerAndInHawk() {
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        NotificationManagementActivity activity =
                Robolectric.buildActivity(NotificationManagementActivity.class).setup().get();

        ((SwitchButton) activity.findViewById(R.id.sb_system_notice)).toggle(false);

        // Polls Hawk's userInfo until systemNoticeStatus turns false, then checks the store for
        // the same value.
        Backend.waitFor(() -> !((UserInfoBean) Hawk.get("userInfo")).systemNoticeStatus);
        assertEquals("false", Backend.server().field("users", "phone", "13800138001", "systemNoticeStatus"));
    }

    @Test
    public void switchesGoBackWhenTheServerRefusesTheChange() {
        Backend.reset();
        Backend.login("13800138001", "abc12345");
        NotificationManagementActivity activity =
                Robolectric.buildActivity(NotificationManagementActivity.class).setup().get();
        SwitchButton system = activity.findViewById(R.id.sb_system_notice);
        SwitchButton privately = activity.findViewById(R.id.sb_private_notice_notice);
        boolean systemBefore = system.isChecked();
        // The states before the refusal are kept, so the checks below do not depend on the seeded
        // values.
        boolean privateBefore = privately.isChecked();
        // The session has ended, so the stand-in refuses both changes.
        Backend.reset();

        // Both switches are toggled so each must revert on its own. Two toasts are awaited, one
        // per refused request.
        system.toggle(false);
        privately.toggle(false);

        Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
        // The latest toast carries the server's login prompt.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(systemBefore, system.isChecked());
        assertEquals(privateBefore, privately.isChecked());
    }
}
