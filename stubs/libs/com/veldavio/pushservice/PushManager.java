package com.veldavio.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * Stands in for the product's push module, whose push service can't be had here. Like a push
 * service it gives this install one registration id, made once and kept in the app's private
 * storage; no push ever arrives.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getPushToken() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
