package com.tencent.imsdk.v2;

/** Stands in for Tencent IM's result callback (see V2TIMManager for why). */
public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
