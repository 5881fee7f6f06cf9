package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stands in for TRTC's TRTCCloud (com.tencent.liteav:LiteAVSDK_TRTC, whose core is native:
 * libliteavsdk.so can't run on this JVM, and Tencent's servers can't be reached). Nothing is
 * captured, sent or played: entering and exiting a room, switching role, starting the local
 * preview and starting and stopping publishing succeed through the listener, on the main thread
 * as the SDK reports them; remote views, fill modes and the camera switch just return (the SDK
 * reports no event for them either), and no remote user ever appears.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener = new TRTCCloudListener() {
    };

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        main.post(() -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        main.post(() -> listener.onExitRoom(0));
    }

    public void switchRole(int role) {
        main.post(() -> listener.onSwitchRole(0, ""));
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
