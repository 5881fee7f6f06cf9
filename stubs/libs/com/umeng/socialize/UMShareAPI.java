package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for Umeng U-Share's entry point. U-Share is not served here and the platforms'
 * sign-in services can't be reached, so getPlatformInfo asks no one: it completes on the main
 * thread with one id per platform that is made once on this install and kept in the app's private
 * storage ("unionid" for WeChat, "uid" for the others), so the app's own bind and login flow runs.
 */
public class UMShareAPI {
    /** The action getPlatformInfo reports: fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final SharedPreferences ids;

    private UMShareAPI(Context context) {
        ids = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put(platform == SHARE_MEDIA.WEIXIN ? "unionid" : "uid", idFor(platform));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** No platform screen is ever opened, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private synchronized String idFor(SHARE_MEDIA platform) {
        String id = ids.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            ids.edit().putString(platform.name(), id).apply();
        }
        return id;
    }
}
