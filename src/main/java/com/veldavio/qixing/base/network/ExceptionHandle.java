/*
 * Maps a throwable to a user-facing message by testing its type against a chain of exception
 * classes. HTTP errors are split further by status code. Any unmatched type, and a null argument,
 * yields the generic TOTAL_EXCEPTION text.
 */
package com.veldavio.qixing.base.network;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ExceptionHandle {
    private static final String TOTAL_EXCEPTION = "返回异常";
    private static final String JSON_EXCEPTION = "解析错误";
    private static final String SSL_EXCEPTION = "证书验证失败";
    private static final String CONNECT_EXCEPTION = "网络连接异常，稍后重试";
    private static final String HTTP_EXCEPTION = "请求失败";
    private static final String HTTP_404_EXCEPTION = "请求的地址不存在";
    /** 网络异常 */
    private static final String HTTP_504_EXCEPTION = "网络异常，请检查您的网络状态";
    private static final String UNKNOWN_EXCEPTION = "域名解析失败";
    private static final String SOCKET_TIMEOUT_EXCEPTION = "服务器响应超时，稍后重试";

    public static String handleException(Throwable e) {
        // Kept when nothing below matches, for example an IllegalStateException, or null, since
        // instanceof is false for null.
        String msg = TOTAL_EXCEPTION;
        if (e instanceof SocketTimeoutException) {//请求超时
            msg = SOCKET_TIMEOUT_EXCEPTION;
        } else if (e instanceof ConnectException) {//网络连接异常
            msg = CONNECT_EXCEPTION;
        } else if (e instanceof HttpException) {//httpException
            // Only 504 and 404 have their own messages; any other status, such as 500 or 401, gets
            // the generic request-failed text.
            final int code = ((HttpException) e).code();
            if (code == 504) {
                msg = HTTP_504_EXCEPTION;
            } else if (code == 404) {
                msg = HTTP_404_EXCEPTION;
            } else {
                msg = HTTP_EXCEPTION;
            }
        } else if (e instanceof UnknownHostException) {//域名解析失败
            msg = UNKNOWN_EXCEPTION;
        } else if (e instanceof JsonParseException) {//解析错误
            // Also matches Gson subclasses such as JsonSyntaxException, so malformed response
            // bodies land here.
            msg = JSON_EXCEPTION;
        } else if (e instanceof SSLHandshakeException) {//证书验证失败
            msg = SSL_EXCEPTION;
        }

        return msg;
    }
}
