/*
 * Opens the about screen through its own start method and checks the version text it shows. It
 * then taps the update row and waits until the update prompt's confirm and cancel buttons are in
 * the activity's views.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.AboutUsActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void checkingForUpdatesOffersTheNewerVersion() {
        MineTests.signIn();
        AboutUsActivity activity = MineTests.open(AboutUsActivity.class, AboutUsActivity::start);

        assertEquals("当前版本 1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.cl_check_update).performClick();

        // The update check answers asynchronously, so the test polls until the confirm button
        // exists rather than looking right after the click.
        Backend.waitFor(() -> activity.findViewById(R.id.tv_update_confirm) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_update_cancel).getVisibility());
    }
}
