package com.tencent.imsdk.v2;

/** Stands in for Tencent IM's result-with-value callback (see V2TIMManager for why). */
public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
