package com.veldavio.qixing.testsupport;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.ClickGate;

/**
 * Library state that outlives a test in static fields, put right for the test's new application.
 */
public final class FreshApp {
    private FreshApp() {
    }

    /**
     * Hands utilcode the test's application, as its manifest provider does on a device, so
     * ActivityUtils tracks this test's screens and not an earlier test's; and re-arms ButterKnife's
     * click debounce, a static flag that a post to the main looper turns back on, so a test that
     * ended right after a bound click leaves every bound click dead for the next.
     */
    public static void prepare() {
        Utils.init(RuntimeEnvironment.getApplication());
        ClickGate.open();
    }
}
