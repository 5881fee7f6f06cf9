package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack: the player's events, each doing nothing until
 * overridden. objects carries the title and the player.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
