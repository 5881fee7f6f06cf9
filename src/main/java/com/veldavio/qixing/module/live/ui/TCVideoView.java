package com.veldavio.qixing.module.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.veldavio.qixing.R;

/**
 * One co-streaming tile: the picture of userId, a spinner while it starts and a kick-out button.
 */
public class TCVideoView extends FrameLayout {
    public String userId;
    private final TXCloudVideoView mPlayer;
    private final View mLoading;
    private final View mKickout;

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.live_tc_video, this);
        mPlayer = findViewById(R.id.tcv_player);
        mLoading = findViewById(R.id.tcv_loading);
        mKickout = findViewById(R.id.tcv_kickout);
    }

    /** A tile in use shows; a free one is hidden. */
    public void setUsed(boolean used) {
        setVisibility(used ? VISIBLE : GONE);
    }

    public void showKickoutBtn(boolean show) {
        mKickout.setVisibility(show ? VISIBLE : GONE);
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayer;
    }

    public void startLoading() {
        mKickout.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
    }

    /** Hides the spinner; the kick-out button shows when asked. */
    public void stopLoading(boolean showKickoutBtn) {
        mLoading.setVisibility(GONE);
        showKickoutBtn(showKickoutBtn);
    }
}
