package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Stands in for Tencent's TUIKit (com.tencent.imsdk:tuikit, not served here), on the stand-in
 * V2TIMManager's in-process group chat. Login succeeds through the callback. The events of
 * IMEventListener never arise here (no other device takes the account over, no sign expires, no
 * conversation list is kept), so the listeners are not kept.
 */
public class TUIKit {
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
    }

    public static void removeIMEventListener(IMEventListener listener) {
    }
}
