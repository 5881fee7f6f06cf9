package com.veldavio.qixing.module.live.model;

/**
 * Result callbacks of TRTCLiveRoom.
 */
public class TRTCLiveRoomCallback {
    /**
     * The outcome of one room call, on the main thread: code 0 = done, otherwise an error code and
     * its message.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
