package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Stands in for Umeng U-Share's context holder (not served here): the running application. */
public class ContextUtil {
    public static Context getContext() {
        return Utils.getApp();
    }
}
