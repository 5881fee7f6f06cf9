package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for Tencent IM's V2TIMManager (com.tencent.imsdk:imsdk: its core is native, and
 * libImSDK.so can't run on this JVM; Tencent's IM servers can't be reached either). It is a group
 * chat within this process, where each login switches to that user: login, setting the own
 * profile, joining and quitting a group and sending to it always succeed. A listener belongs to
 * the user logged in when it was set or added. A group message sent while its sender is in that
 * group reaches the listeners of the group's other members, from the sender with the profile it
 * last set, and a member joining or quitting a group is told to the group listener of another
 * member; no one hears of their own. All callbacks come on the main thread, after the call
 * returns, as the SDK's do.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Each listener with the user it belongs to. */
    private final Map<V2TIMSimpleMsgListener, String> listeners = new LinkedHashMap<>();
    /** Each group's members. */
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private V2TIMGroupListener groupListener;
    private String groupListenerUser;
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
        profiles.put(loginUser, info);
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (members(groupID).add(loginUser)) {
            List<V2TIMGroupMemberInfo> entered = Collections.singletonList(self());
            tellGroupListener(groupID, l -> l.onMemberEnter(groupID, entered));
        }
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (members(groupID).remove(loginUser)) {
            V2TIMGroupMemberInfo left = self();
            tellGroupListener(groupID, l -> l.onMemberLeave(groupID, left));
        }
        succeed(callback);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
        groupListenerUser = loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.put(listener, loginUser);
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

    private Set<String> members(String groupID) {
        return groups.computeIfAbsent(groupID, id -> new HashSet<>());
    }

    /** The logged-in user as a group member, with the profile it last set. */
    private V2TIMGroupMemberInfo self() {
        V2TIMUserFullInfo info = profiles.getOrDefault(loginUser, new V2TIMUserFullInfo());
        return new V2TIMGroupMemberInfo(loginUser, info.nickName, info.faceUrl);
    }

    /** Whether user is another member of the group than the logged-in user. */
    private boolean otherMember(String groupID, String user) {
        return !Objects.equals(user, loginUser) && members(groupID).contains(user);
    }

    private void tellGroupListener(String groupID, GroupEvent event) {
        V2TIMGroupListener listener = groupListener;
        if (listener != null && otherMember(groupID, groupListenerUser)) {
            main.post(() -> event.to(listener));
        }
    }

    private interface GroupEvent {
        void to(V2TIMGroupListener listener);
    }

    private String send(String groupID, V2TIMValueCallback<V2TIMMessage> callback, Delivery delivery) {
        String msgID = UUID.randomUUID().toString();
        V2TIMGroupMemberInfo sender = self();
        List<V2TIMSimpleMsgListener> receivers = new ArrayList<>();
        if (members(groupID).contains(loginUser)) {
            for (Map.Entry<V2TIMSimpleMsgListener, String> listener : listeners.entrySet()) {
                if (otherMember(groupID, listener.getValue())) {
                    receivers.add(listener.getKey());
                }
            }
        }
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess(new V2TIMMessage(msgID));
            }
            for (V2TIMSimpleMsgListener l : receivers) {
                delivery.to(l, msgID, sender);
            }
        });
        return msgID;
    }
}
