package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Tencent IM's V2TIMManager (com.tencent.imsdk:imsdk: its core is native, and
 * libImSDK.so can't run on this JVM; Tencent's IM servers can't be reached either). It is a group
 * chat within this process: login, setting the own profile, joining and quitting a group and
 * sending to it always succeed; a group message sent while this process is in that group reaches
 * every listener added here, from the logged-in user with the profile last set. All callbacks
 * come on the main thread, after the call returns, as the SDK's do.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> groups = new HashSet<>();
    private V2TIMUserFullInfo self = new V2TIMUserFullInfo();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        self = info;
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        groups.add(groupID);
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groups.remove(groupID);
        succeed(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(groupID, callback, (l, id, sender) -> l.onRecvGroupTextMessage(id, groupID, sender, text));
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(groupID, callback, (l, id, sender) -> l.onRecvGroupCustomMessage(id, groupID, sender, customData));
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    private interface Delivery {
        void to(V2TIMSimpleMsgListener listener, String msgID, V2TIMGroupMemberInfo sender);
    }

    private String send(String groupID, V2TIMValueCallback<V2TIMMessage> callback, Delivery delivery) {
        String msgID = UUID.randomUUID().toString();
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(loginUser, self.nickName, self.faceUrl);
        boolean member = groups.contains(groupID);
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess(new V2TIMMessage(msgID));
            }
            if (member) {
                for (V2TIMSimpleMsgListener l : listeners) {
                    delivery.to(l, msgID, sender);
                }
            }
        });
        return msgID;
    }
}
