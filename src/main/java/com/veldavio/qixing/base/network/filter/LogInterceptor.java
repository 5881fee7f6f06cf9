package com.veldavio.qixing.base.network.filter;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request with its body and each reply with its body. The reply is read through
 * peekBody, so the caller still gets the whole body.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, request.method() + " " + request.url() + " " + body);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + response.peekBody(MAX_LOGGED_BODY).string());
        return response;
    }
}
