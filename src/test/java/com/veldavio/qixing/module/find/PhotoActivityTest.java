/*
 * Checks that the photo viewer opens at the picture it is given and reports the last picture shown
 * back as its result. The list and start position are set through static setters before the
 * activity is built.
 */
package com.veldavio.qixing.module.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.view.activity.PhotoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void opensAtTheTappedPictureAndReturnsTheOneShownLast() {
        // The list and position are set before building the activity, which reads them when it
        // opens.
        PhotoActivity.setList(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        PhotoActivity.setPosition(1);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_photo);
        // Position 1 is shown 1-based out of three pictures as "2/3".
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());

        pager.setCurrentItem(2);
        // The last laid-out page is the third picture; clicking it closes the viewer with a
        // result.
        pager.getChildAt(pager.getChildCount() - 1).performClick();

        assertEquals("3/3", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned index is 0-based, so the third picture gives 2.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("index", -1));
    }
}
