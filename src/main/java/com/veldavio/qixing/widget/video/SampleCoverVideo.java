package com.veldavio.qixing.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course video player: a StandardGSYVideoPlayer whose cover image, shown until playback
 * starts, is loaded from a url.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private final ImageView cover;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(cover);
    }

    /** The placeholder shows while the cover loads and when it cannot be loaded. */
    public void loadCoverImage(String url, @DrawableRes int placeholder) {
        Glide.with(cover).load(url).placeholder(placeholder).error(placeholder).into(cover);
    }
}
