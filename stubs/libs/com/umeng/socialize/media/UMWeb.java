package com.umeng.socialize.media;

/**
 * Stands in for Umeng U-Share's link to share (not served here). The stand-in shares nothing,
 * so the link's content is not kept.
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
