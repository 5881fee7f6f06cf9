package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stands in for Umeng common's UMConfigure (com.umeng.umsdk:common). The served jars (9.4.4 and
 * 9.8.9) cannot load on this JVM: their obfuscated bytecode lacks stack map frames, so the class
 * fails verification (VerifyError) as soon as the application starts. Umeng's statistics service
 * can't be reached here anyway, so init starts nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
