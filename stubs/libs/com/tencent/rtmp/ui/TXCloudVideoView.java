package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for TRTC's video view (com.tencent.liteav:LiteAVSDK_TRTC, whose core is native: the
 * libliteavsdk.so renderer can't run on this JVM). The stand-in TRTCCloud has no video, so the
 * view stays empty.
 */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the user whose video the view shows; with no video there is nothing to label. */
    public void setUserId(String userId) {
    }
}
