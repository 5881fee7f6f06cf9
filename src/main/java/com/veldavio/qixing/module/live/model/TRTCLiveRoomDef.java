package com.veldavio.qixing.module.live.model;

/**
 * The data types of TRTCLiveRoom.
 */
public class TRTCLiveRoomDef {
    /**
     * How the room plays: by CDN first, and the CDN's play domain.
     */
    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    /**
     * A room's information.
     */
    public static class TRTCLiveRoomInfo {
    }

    /**
     * A user in the room.
     */
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
