/*
 * Turns a Flowable of CommonResponse into two callbacks: each item goes to onSuccees, and an error
 * goes to onFailure with a flag marking connection-level failures. Subscribing asks for
 * Long.MAX_VALUE items, so upstream emits without backpressure. Exceptions thrown by either
 * callback are printed and dropped, so they never travel back into the stream.
 */
package com.veldavio.qixing.base.network;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.FlowableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.reactivestreams.Subscription;

public abstract class BaseFlowableSubscriber<T> implements FlowableSubscriber<CommonResponse<T>> {

    @Override
    public void onSubscribe(Subscription s) {
        Log.e("", "");
        // Requesting Long.MAX_VALUE means unbounded demand; with no request at all the Flowable
        // would emit nothing.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(CommonResponse<T> tBaseResponse) {
        try {
            // A throw from onSuccees is printed instead of being routed to onError, so later items
            // are still delivered.
            onSuccees(tBaseResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that this class itself never invokes.
     */
    protected void onRequestEnd() {
    }

    @Override
    public void onError(Throwable t) {
        // Only these five types count as no network. HTTP status errors, parse errors and
        // everything else report false. Exceptions thrown by onFailure are swallowed.
        try {
            if (t instanceof ConnectException
                    || t instanceof TimeoutException
                    || t instanceof SocketTimeoutException
                    || t instanceof NetworkErrorException
                    || t instanceof UnknownHostException) {
                // 没有网络
                onFailure(t, true);
            } else {
                // 有网络情况下的错误
                onFailure(t, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 成功回调
     */
    protected abstract void onSuccees(CommonResponse<T> response) throws Exception;

    /**
     * 失败回调
     *
     * @param isNoNetwork 是否是网络错误
     */
    protected abstract void onFailure(Throwable e, boolean isNoNetwork) throws Exception;

    /**
     * Completion is ignored, so subclasses get no end-of-stream callback from here.
     */
    @Override
    public void onComplete() {

    }
}
