package com.tencent.trtc;

/** Stands in for TRTC's event listener (see TRTCCloud for why): the events the stand-in reports. */
public abstract class TRTCCloudListener {
    /** result: the time entering took in ms (> 0), or an error code (< 0). */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onCameraDidReady() {
    }

    public void onStartPublishing(int err, String errMsg) {
    }

    public void onStopPublishing(int err, String errMsg) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    /** reason: 0 when the user left or stopped being an anchor. */
    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
