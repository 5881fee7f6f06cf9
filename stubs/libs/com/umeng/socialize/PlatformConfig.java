package com.umeng.socialize;

/**
 * Stands in for Umeng U-Share's platform keys (U-Share is not served here, and its sign-in and
 * share services can't be reached): the stand-in talks to no platform, so the keys are not kept.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
