package com.veldavio.qixing.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.base.network.RetrofitManager;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.stubserver.StubServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in (stubs/server) for tests: started once per class loader on a free loopback
 * port, with qixing.baseUrl pointing the app at it.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    /** The running stand-in; starts it and points RetrofitManager at it on first use. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(0);
                System.setProperty("qixing.baseUrl", server.baseUrl());
                // A manager built earlier in this class loader kept another base URL: drop it.
                Field shared = RetrofitManager.class.getDeclaredField("retrofitManager");
                shared.setAccessible(true);
                shared.set(null, null);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Puts the stand-in's store back to its seed (call before each test). */
    public static void reset() {
        server().reset();
    }

    /** Logs a seeded user in and keeps the session in Hawk as LoginPresenter does. */
    public static UserInfoBean login(String phone, String password) {
        UserInfoBean user = new Gson().fromJson(server().login(phone, password), UserInfoBean.class);
        Hawk.put("userInfo", user);
        Hawk.put("accessToken", user.accessToken);
        return user;
    }

    /** The last SMS code the stand-in sent to a phone, or null. */
    public static String smsCode(String phone) {
        return server().lastCode(phone);
    }

    /** Runs the paused main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Counted, not timed: Robolectric's clock stands still while the main looper is paused.
        for (int n = 0; ; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (n == 500) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
