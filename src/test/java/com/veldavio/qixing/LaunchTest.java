/*
 * Drives the app from its launcher entry through to the home screen. The launch intent's activity
 * is built, a seeded user logs in with phone and password, and the intent that login starts is
 * used to build MainActivity. The test then waits for the home list to show a seeded live course.
 */
package com.veldavio.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.veldavio.qixing.module.main.view.MainActivity;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.qixing.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Tall enough that the home list lays out its live section.
@Config(qualifiers = "h1200dp")
public class LaunchTest {

    @Test
    public void fromTheLauncherAPasswordLoginOpensTheHomeTabWithTheHomeData() throws Exception {
        Ui.fresh();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is resolved by name from the launch intent, so the test follows whichever
        // activity the manifest marks as launcher instead of naming it.
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138001");
        ((EditText) login.findViewById(R.id.et_psw)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen starts the next screen itself. Building MainActivity from that intent
        // gives it the extras login actually set.
        Intent next = Ui.waitForStart();

        assertEquals(MainActivity.class.getName(), Ui.className(next));
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home tab's list: the live sign-up section with a seeded live course that is still to come.
        Backend.waitFor(() -> Ui.text(main.getWindow().getDecorView(), "流行声乐直播课") != null);
        // This runs after the wait, so the section header is looked up in a list that has already
        // been filled.
        assertNotNull(Ui.text(main.getWindow().getDecorView(), "直播报名课程"));
    }
}
