/*
 * Shows short toasts built on the application's context.
 */
package com.veldavio.qixing.util;

import android.view.Gravity;
import android.widget.Toast;

import com.veldavio.qixing.base.BaseApplication;

/**
 * Toasts on the application's context, so callers need no Context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT);
        // The toast is centred on screen instead of using the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
