/*
 * Bridges page JavaScript to the app: each getImgList call from the page is posted as a JsEvent on
 * the default EventBus.
 */
package com.veldavio.qixing.module.course.bean;

import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

public class PresentJs {

    /**
     * On API 17 and later, only methods carrying this annotation can be called from JavaScript
     * once the object is added to a WebView; the call arrives on a WebView background thread, and
     * EventBus then delivers the event according to each subscriber's thread mode.
     */
    @JavascriptInterface
    public void getImgList(String imgList, int index) {
        EventBus.getDefault().post(new JsEvent(imgList, index));
    }
}
