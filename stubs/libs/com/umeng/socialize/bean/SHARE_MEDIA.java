package com.umeng.socialize.bean;

/** Stands in for Umeng U-Share's platform list (not served here): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, FACEBOOK, TWITTER
}
