/*
 * Opens the web screen with a page on the backend's base URL and a title, then checks that the
 * toolbar shows the title and the WebView holds that exact URL.
 */
package com.veldavio.qixing.module.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.view.activity.WebActivity;
import com.veldavio.qixing.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsThePageUnderItsTitle() {
        String page = Backend.server().baseUrl() + "page/course/106";
        // start takes the context, the URL and the title, and is passed to MineTests.open as a
        // lambda.
        WebActivity activity = MineTests.open(WebActivity.class, c -> WebActivity.start(c, page, "机构入驻"));

        assertEquals("机构入驻", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(page, ((WebView) activity.findViewById(R.id.webView)).getUrl());
    }
}
