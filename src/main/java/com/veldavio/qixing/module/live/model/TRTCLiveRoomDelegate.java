/*
 * Lists the events a TRTCLiveRoom reports to its screen. In the room shown, TRTC remote users
 * arrive as anchor events, IM group members as audience events, and group messages as text, custom
 * or kick-out events; an implementation supplies every method, including those this room never
 * calls.
 */
package com.veldavio.qixing.module.live.model;

/**
 * Events of a TRTCLiveRoom, on the main thread.
 */
public interface TRTCLiveRoomDelegate {
    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    void onRoomDestroy(String roomId);

    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout);

    void onQuitRoomPK();

    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
