package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's LockClickListener: told when the fullscreen lock button locks or
 * unlocks the player.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
