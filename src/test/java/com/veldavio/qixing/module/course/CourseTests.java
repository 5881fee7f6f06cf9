package com.veldavio.qixing.module.course;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

final class CourseTests {
    private CourseTests() {
    }

    /**
     * ButterKnife takes no click until the main looper has run once after the last one; a test that
     * ended right after a click (its looper is then reset) would leave clicks off for the next.
     */
    static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
