/*
 * startPlayLogic makes a new MediaPlayer and prepares it asynchronously; onPrepared seeks,
 * optionally starts and reports, while any error releases it. showState rebuilds the buttons,
 * cover, lock and controls from the flags prepared, started, locked and fullscreenActivity, so it
 * runs after each change. GSYVideoManager.current and fullscreen are static and shared by all
 * players. Unlike the real player, this one has no seek bar, time labels or loading indicator.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a player view that holds the url, cover
 * and title and plays through Android's MediaPlayer onto a TextureView, with back, title,
 * start/pause, fullscreen and (in fullscreen) lock controls. Fullscreen moves this view over the
 * activity's content and back. Where the media cannot be decoded (no decoder, no network, or a
 * test runtime) MediaPlayer fails and the player reports it through onPlayError, like the real
 * one, and shows its cover again.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final FrameLayout thumbContainer;
    private final FrameLayout controls;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private final TextView titleTextView;

    private String url;
    private String title;
    private long seekOnStart;
    private boolean needLockFull;
    private boolean startAfterPrepared = true;
    private boolean thumbPlay;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    /** True once playback has started, so the cover gives way to the picture. */
    private boolean started;
    private boolean pausedByOwner;
    private boolean locked;

    private Activity fullscreenActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        thumbContainer.setOnClickListener(v -> {
            if (thumbPlay) {
                startPlayLogic();
            }
        });
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls = new FrameLayout(context);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = dp(40);
        backButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START, controls);
        backButton.setOnClickListener(v -> {
            if (fullscreenActivity != null) {
                exitWindowFullscreen();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        controls.addView(titleTextView, titleParams);
        startButton = button(android.R.drawable.ic_media_play, Gravity.CENTER, controls);
        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END, controls);
        lockButton = button(android.R.drawable.ic_partial_secure, Gravity.CENTER_VERTICAL | Gravity.START, this);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setImageResource(locked ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
            showState();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        // A tap on the picture shows or hides the controls while the video plays.
        setOnClickListener(v -> {
            // Controls stay until tapped away, whereas the real player also hides them by itself
            // after a few seconds of playback.
            if (!locked && isPlaying()) {
                controls.setVisibility(controls.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private ImageView button(int image, int gravity, ViewGroup parent) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(image);
        button.setPadding(dp(8), dp(8), dp(8), dp(8));
        parent.addView(button, new LayoutParams(dp(40), dp(40), gravity));
        return button;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The cover shown until playback starts. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The source and title of the next startPlayLogic; MediaPlayer streams without a cache. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /** Prepares the url and plays it; a player that was playing elsewhere is released first. */
    public void startPlayLogic() {
        if (GSYVideoManager.current != null && GSYVideoManager.current != this) {
            GSYVideoManager.current.release();
        }
        releasePlayer();
        GSYVideoManager.current = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> showState());
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError();
        }
        showState();
    }

    private void onPrepared() {
        prepared = true;
        if (seekOnStart > 0) {
            mediaPlayer.seekTo((int) seekOnStart);
            seekOnStart = 0;
        }
        if (startAfterPrepared) {
            start();
        }
        showState();
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    private void onError() {
        releasePlayer();
        if (callBack != null) {
            callBack.onPlayError(url, title, this);
        }
    }

    private void start() {
        mediaPlayer.start();
        started = true;
    }

    private boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    private void clickStart() {
        if (mediaPlayer == null) {
            startPlayLogic();
        } else if (isPlaying()) {
            mediaPlayer.pause();
        } else if (prepared) {
            start();
        }
        showState();
    }

    private void showState() {
        boolean playing = mediaPlayer != null && isPlaying();
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(started ? GONE : VISIBLE);
        lockButton.setVisibility(needLockFull && fullscreenActivity != null ? VISIBLE : GONE);
        if (locked) {
            controls.setVisibility(GONE);
        } else if (!playing) {
            controls.setVisibility(VISIBLE);
        }
    }

    public void onVideoPause() {
        if (mediaPlayer != null && isPlaying()) {
            mediaPlayer.pause();
            pausedByOwner = true;
            showState();
        }
    }

    /** Plays on only what onVideoPause paused. */
    public void onVideoResume() {
        if (pausedByOwner && mediaPlayer != null) {
            pausedByOwner = false;
            start();
            showState();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        releasePlayer();
        if (GSYVideoManager.current == this) {
            GSYVideoManager.current = null;
        }
        if (GSYVideoManager.fullscreen == this) {
            GSYVideoManager.fullscreen = null;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        started = false;
        pausedByOwner = false;
        showState();
    }

    /**
     * Lays this view over the whole activity (hiding the status bar when asked); called again while
     * in fullscreen it leaves it. The app's screens have no action bar to hide.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreenActivity != null) {
            exitWindowFullscreen();
            return;
        }
        // The real player builds a second player for fullscreen and returns it. Here the same view
        // moves instead, and its old parent, index and layout params are kept so that
        // exitWindowFullscreen can put it back. Nothing is returned.
        fullscreenActivity = (Activity) context;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = fullscreenActivity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            fullscreenActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoManager.fullscreen = this;
        showState();
    }

    /** Puts the view back where it was and reports onQuitFullscreen. */
    public void exitWindowFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreenActivity = null;
        normalParent = null;
        GSYVideoManager.fullscreen = null;
        locked = false;
        lockButton.setImageResource(android.R.drawable.ic_partial_secure);
        showState();
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }

    public Activity getFullscreenActivity() {
        return fullscreenActivity;
    }

    /** Landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean actionBar, boolean statusBar) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && fullscreenActivity == null) {
            startWindowFullscreen(activity, actionBar, statusBar);
        } else if (!landscape && fullscreenActivity != null) {
            exitWindowFullscreen();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
