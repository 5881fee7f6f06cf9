package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for TRTC's TRTCCloud (com.tencent.liteav:LiteAVSDK_TRTC, whose core is native:
 * libliteavsdk.so can't run on this JVM, and Tencent's servers can't be reached). Nothing is
 * captured, sent or played: entering and exiting a room, switching role, starting the local
 * preview and starting and stopping publishing succeed through the listener, on the main thread
 * as the SDK reports them; remote views, fill modes and the camera switch just return (the SDK
 * reports no event for them either). sharedInstance gives one client per Context it is given (the
 * app gives its application context), so another user in this process is another client: an
 * anchor of a room (entered as anchor, or switched to it) is reported to the room's other clients
 * on entering it and on leaving it or switching back to audience, as the SDK reports the anchors
 * of a live room.
 */
public class TRTCCloud {
    private static final Map<Context, TRTCCloud> instances = new HashMap<>();
    /** The clients in each room. */
    private static final Map<Integer, List<TRTCCloud>> rooms = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener = new TRTCCloudListener() {
    };
    private String userId;
    private List<TRTCCloud> room;
    private boolean anchor;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        return instances.computeIfAbsent(context, c -> new TRTCCloud());
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        main.post(() -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        leaveRoom();
        userId = params.userId;
        room = rooms.computeIfAbsent(params.roomId, id -> new ArrayList<>());
        for (TRTCCloud other : room) {
            if (other.anchor) {
                main.post(() -> listener.onRemoteUserEnterRoom(other.userId));
            }
        }
        room.add(this);
        setAnchor(params.role == TRTCCloudDef.TRTCRoleAnchor);
    }

    public void exitRoom() {
        main.post(() -> listener.onExitRoom(0));
        leaveRoom();
    }

    /** Leaves the room this client is in, if any: entering another one leaves it too. */
    private void leaveRoom() {
        if (room != null) {
            setAnchor(false);
            room.remove(this);
            room = null;
        }
    }

    public void switchRole(int role) {
        main.post(() -> listener.onSwitchRole(0, ""));
        setAnchor(role == TRTCCloudDef.TRTCRoleAnchor);
    }

    /** Tells the room's other clients of this client becoming an anchor or no longer one. */
    private void setAnchor(boolean anchor) {
        if (room == null || this.anchor == anchor) {
            return;
        }
        this.anchor = anchor;
        String user = userId;
        for (TRTCCloud other : room) {
            if (other != this) {
                main.post(() -> {
                    if (anchor) {
                        other.listener.onRemoteUserEnterRoom(user);
                    } else {
                        other.listener.onRemoteUserLeaveRoom(user, 0);
                    }
                });
            }
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        main.post(() -> listener.onCameraDidReady());
    }

    public void stopLocalPreview() {
    }

    public void startPublishing(String streamId, int streamType) {
        main.post(() -> listener.onStartPublishing(0, ""));
    }

    public void stopPublishing() {
        main.post(() -> listener.onStopPublishing(0, ""));
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void switchCamera() {
    }

    public int setPriorRemoteVideoStreamType(int streamType) {
        return 0;
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }
}
