package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: one player plays at a time; this pauses and
 * releases it and brings a player back from window fullscreen.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    /** The player that last started; starting another releases it. */
    public static StandardGSYVideoPlayer current;
    /** The player shown in window fullscreen, if any. */
    public static StandardGSYVideoPlayer fullscreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Decoder options of the IJK player; MediaPlayer has none, so they are not kept.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /**
     * Leaves window fullscreen if a player of this activity is in it; true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen == null || fullscreen.getFullscreenActivity() != context) {
            return false;
        }
        fullscreen.exitWindowFullscreen();
        return true;
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }
}
