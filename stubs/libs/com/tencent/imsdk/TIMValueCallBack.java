package com.tencent.imsdk;

/** Stands in for Tencent IM's v1 result callback (see v2.V2TIMManager for why). */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
