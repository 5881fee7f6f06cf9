package com.veldavio.qixing.base;

import android.app.Application;

/**
 * Keeps the running application, for code that has no Context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static BaseApplication getApplication() {
        return application;
    }
}
