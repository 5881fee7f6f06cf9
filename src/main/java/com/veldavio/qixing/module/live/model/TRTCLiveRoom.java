/*
 * Combines the shared TRTC cloud and the IM manager into one room object for a viewer. login keeps
 * the app id, user id and signature and signs in to IM. enterRoom then joins the IM group named
 * after the room id and, only once that succeeds, enters the TRTC room as audience with the stored
 * credentials, so login comes first. Most calls park their callback in a field, and the TRTC
 * listener installed by the constructor completes it when the matching event arrives; IM results
 * are adapted by result and sent. Events go to the delegate without a null check, so setDelegate
 * comes before enterRoom.
 */
package com.veldavio.qixing.module.live.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A viewer's live room: TRTC carries the pictures, the room's IM group (named by the room id)
 * carries chat, custom messages and the link-mic signals. Custom messages travel as JSON
 * {"cmd", "msg", "to"}; the anchor answers a link-mic request with cmd "responseJoinAnchor"
 * ("agree" true or false, the reason in "msg") and ends one with "kickoutJoinAnchor". Callbacks
 * and delegate events come on the main thread; a null callback is allowed.
 */
public class TRTCLiveRoom {
    /**
     * The three commands the room handles itself: a response and a kick-out count only when
     * addressed to this user, a join request from others is dropped, and any other cmd goes to the
     * delegate.
     */
    private static final String REQUEST_JOIN = "requestJoinAnchor";
    private static final String RESPONSE_JOIN = "responseJoinAnchor";
    private static final String KICKOUT_JOIN = "kickoutJoinAnchor";
    /** How long a link-mic request waits for the anchor's answer, in ms. */
    private static final int JOIN_TIMEOUT = 15000;
    /**
     * Created lazily by sharedInstance under the class lock, then kept for the life of the
     * process.
     */
    private static TRTCLiveRoom instance;

    /**
     * The constructor installs the listener that turns TRTC events into the pending callbacks and
     * the delegate's anchor events.
     */
    private final TRTCCloud cloud;
    private final V2TIMManager im = V2TIMManager.getInstance();
    /**
     * Used only to schedule and cancel joinTimeout.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks cancels exactly this pending timeout; when
     * it fires, the join request completes with -2.
     */
    private final Runnable joinTimeout = () -> answerJoin(-2, "主播未响应");
    private TRTCLiveRoomDelegate delegate;
    private int sdkAppId;
    private String userId;
    private String userSig;
    private String groupId;
    private String publishStreamId;
    /**
     * Each is completed by its matching TRTC event; a second call of the same kind overwrites the
     * first, whose callback is then never called.
     */
    private TRTCLiveRoomCallback.ActionCallback enterCallback, exitCallback, previewCallback,
            publishCallback, stopPublishCallback, joinCallback;

    /**
     * Both kinds of message pass fromOthers, so other groups' traffic and this user's own echoes
     * are ignored.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (fromOthers(groupID, sender)) {
                delegate.onRecvRoomTextMsg(text, user(sender));
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] data) {
            if (fromOthers(groupID, sender)) {
                // Decoded as UTF-8, the same charset sendSignal encodes with.
                onSignal(sender, new String(data, StandardCharsets.UTF_8));
            }
        }
    };

    /** The room's group members are its audience. */
    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            // One batch may hold several members; each is filtered and reported on its own.
            for (V2TIMGroupMemberInfo member : memberList) {
                if (fromOthers(groupID, member)) {
                    delegate.onAudienceEnter(user(member));
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (fromOthers(groupID, member)) {
                delegate.onAudienceExit(user(member));
            }
        }
    };

    private TRTCLiveRoom(Context context) {
        cloud = TRTCCloud.sharedInstance(context);
        cloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // A positive result means the room was entered, a negative one is the error code:
                // a result of 350 gives code 0 with the success text, a result of -3 gives code -3
                // with the failure text.
                done(enterCallback, result > 0 ? 0 : (int) result, result > 0 ? "进房成功" : "进房失败");
            }

            @Override
            public void onExitRoom(int reason) {
                // Every exit reason is reported as success.
                done(exitCallback, 0, "退房成功");
            }

            @Override
            public void onCameraDidReady() {
                done(previewCallback, 0, "");
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                // A role switch with no pending stream id, such as stopPublish's switch back to
                // audience, is ignored.
                if (publishStreamId == null) {
                    return;
                }
                if (errCode == 0) {
                    // Publishing starts only once the anchor role is granted; publishCallback is
                    // completed later by onStartPublishing.
                    cloud.startPublishing(publishStreamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                } else {
                    done(publishCallback, errCode, errMsg);
                }
                // Cleared so the next role switch is not taken as part of this publish.
                publishStreamId = null;
            }

            @Override
            public void onStartPublishing(int err, String errMsg) {
                done(publishCallback, err, errMsg);
            }

            @Override
            public void onStopPublishing(int err, String errMsg) {
                done(stopPublishCallback, err, errMsg);
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                // Each remote user TRTC reports is passed on as an anchor; the audience comes from
                // the IM group instead.
                delegate.onAnchorEnter(userId);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                delegate.onAnchorExit(userId);
            }
        });
    }

    /**
     * The application context keeps the singleton from holding the first caller's activity; the
     * context of later calls is ignored.
     */
    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCLiveRoom(context.getApplicationContext());
        }
        return instance;
    }

    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        this.sdkAppId = sdkAppId;
        this.userId = userId;
        this.userSig = userSig;
        // The credentials are kept before signing in because enterRoom builds the TRTC parameters
        // from them.
        im.login(userId, userSig, result(callback));
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        im.setSelfInfo(info, result(callback));
    }

    /** Joins the room's group, then enters the TRTC room as audience. */
    public void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        // The group id is the room id in decimal: room 1024 joins group "1024".
        groupId = String.valueOf(roomId);
        // Listeners are attached before the join, so no group message that arrives after joining
        // is missed.
        im.addSimpleMsgListener(msgListener);
        im.setGroupListener(groupListener);
        im.joinGroup(groupId, null, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // On a join failure TRTC is not entered and the callback gets the IM error.
                done(callback, code, desc);
            }

            @Override
            public void onSuccess() {
                // Held until onEnterRoom reports the TRTC result.
                enterCallback = callback;
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = sdkAppId;
                params.userId = userId;
                params.userSig = userSig;
                params.roomId = roomId;
                params.role = TRTCCloudDef.TRTCRoleAudience;
                cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            }
        });
    }

    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        // Cancels a pending join timeout and drops its callback, so a request made in this room is
        // never answered after leaving.
        main.removeCallbacks(joinTimeout);
        joinCallback = null;
        im.removeSimpleMsgListener(msgListener);
        im.setGroupListener(null);
        im.quitGroup(groupId, null);
        // Completed by onExitRoom once TRTC has left the room.
        exitCallback = callback;
        cloud.exitRoom();
    }

    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        cloud.startRemoteView(userId, view);
        // Success is reported at once; whether the stream actually plays is not reported.
        done(callback, 0, "");
    }

    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        cloud.stopRemoteView(userId);
        done(callback, 0, "");
    }

    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // Completed by onCameraDidReady once the camera is ready.
        previewCallback = callback;
        cloud.startLocalPreview(isFront, view);
    }

    public void stopCameraPreview() {
        cloud.stopLocalPreview();
    }

    public void switchCamera() {
        cloud.switchCamera();
    }

    /** Becomes an anchor of the room, then publishes the camera as streamId. */
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        // Stored so onSwitchRole starts publishing this stream when the anchor role is granted.
        publishStreamId = streamId;
        publishCallback = callback;
        cloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
    }

    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        stopPublishCallback = callback;
        // The stream stops before the switch back to audience; that switch is ignored by
        // onSwitchRole because no stream id is pending.
        cloud.stopPublishing();
        cloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Asks the anchor to link mics: 0 when the anchor agrees, -1 with the reason when it refuses,
     * -2 when it has not answered in time.
     */
    public void requestJoinAnchor(String reason, TRTCLiveRoomCallback.ActionCallback callback) {
        // A new request replaces an earlier one: the earlier callback is dropped and the timer
        // restarts at 15 s.
        joinCallback = callback;
        main.removeCallbacks(joinTimeout);
        main.postDelayed(joinTimeout, JOIN_TIMEOUT);
        // Sent without a "to" field; the anchor's answer comes back as RESPONSE_JOIN addressed to
        // this user.
        sendSignal(REQUEST_JOIN, reason, null);
    }

    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        im.sendGroupTextMessage(message, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent(callback));
    }

    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        sendSignal(cmd, message, callback);
    }

    /** The stand-in TRTCCloud has no debug overlay to show. */
    public void showVideoDebugLog(boolean isShow) {
    }

    /**
     * Builds {"cmd": cmd, "msg": message}; JSONObject.put leaves the key out when its value is
     * null.
     */
    private void sendSignal(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd).put("msg", message);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, neither possible here, so
            // the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        im.sendGroupCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8), groupId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent(callback));
    }

    private void onSignal(V2TIMGroupMemberInfo sender, String data) {
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            // Payloads that are not JSON objects are ignored.
            return;
        }
        String cmd = json.optString("cmd");
        boolean toMe = TextUtils.equals(userId, json.optString("to"));
        if (RESPONSE_JOIN.equals(cmd)) {
            if (toMe) {
                boolean agree = json.optBoolean("agree");
                // For example {"cmd":"responseJoinAnchor","to":<this user>,"agree":false} without
                // msg completes the request with -1 and the default refusal text; "agree":true
                // gives 0 and an empty message.
                answerJoin(agree ? 0 : -1, agree ? "" : json.optString("msg", "主播拒绝了您的连麦请求"));
            }
        } else if (KICKOUT_JOIN.equals(cmd)) {
            if (toMe) {
                delegate.onKickoutJoinAnchor();
            }
        } else if (!REQUEST_JOIN.equals(cmd)) {
            // Any other command, including one with no cmd, reaches the delegate with its msg and
            // sender.
            delegate.onRecvRoomCustomMsg(cmd, json.optString("msg"), user(sender));
        }
    }

    /**
     * Clears joinCallback before calling it, so a request completes once: a second answer, or one
     * arriving after the timeout, finds no callback and does nothing.
     */
    private void answerJoin(int code, String msg) {
        main.removeCallbacks(joinTimeout);
        TRTCLiveRoomCallback.ActionCallback callback = joinCallback;
        joinCallback = null;
        done(callback, code, msg);
    }

    /** The room reports only its own group's events, and only those of other users. */
    private boolean fromOthers(String groupID, V2TIMGroupMemberInfo sender) {
        // TextUtils.equals accepts nulls, so before enterRoom, while groupId is null, no event is
        // reported.
        return TextUtils.equals(groupId, groupID) && !TextUtils.equals(userId, sender.getUserID());
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo user(V2TIMGroupMemberInfo sender) {
        TRTCLiveRoomDef.TRTCLiveUserInfo user = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        user.userId = sender.getUserID();
        user.userName = sender.getNickName();
        user.userAvatar = sender.getFaceUrl();
        return user;
    }

    /**
     * Every callback passes through here, which makes a null callback a no-op.
     */
    private static void done(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }

    /**
     * Success becomes code 0 with an empty message; failure keeps the IM code and text.
     */
    private static V2TIMCallback result(TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                done(callback, code, desc);
            }

            @Override
            public void onSuccess() {
                done(callback, 0, "");
            }
        };
    }

    /**
     * Same mapping for message sends; the sent message itself is not passed on.
     */
    private static V2TIMValueCallback<V2TIMMessage> sent(TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                done(callback, code, desc);
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                done(callback, 0, "");
            }
        };
    }
}
