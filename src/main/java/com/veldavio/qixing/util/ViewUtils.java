/*
 * Inflates small header item views: a text label, a rounded image, or a video player with a cover
 * image. The video builder wires a GSY player to an OrientationUtils that stays off until playback
 * is prepared, toggles with the screen lock and drives fullscreen from the button. A shared static
 * flag records that some video has started, for isIsPlay to report.
 */
package com.veldavio.qixing.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.qixing.R;

public class ViewUtils {

    public static View getTextView(Context context, String str) {
        // Inflated without a parent, so the caller must add the returned view to a container
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.movable_head_item_text, null, false);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_value.setText(str);
        return view;
    }

    public static View getImageView(Context context, String url) {
        View view = LayoutInflater.from(context).inflate(R.layout.movable_head_item_image, null, false);
        RoundedImageView riv_value = view.findViewById(R.id.riv_value);
        GlideUtils.setImageView(context, url, riv_value);
        return view;
    }

    /**
     * Shared by every video view this class builds; it flips to true on the first onPrepared, and
     * nothing here sets it back.
     */
    private static boolean isPlay;
    public static View getVideoView(Activity activity, String urls) {
        View view = LayoutInflater.from(activity).inflate(R.layout.movable_head_item_video, null, false);
        StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.video_value);
        // urls packs cover and video as "cover;video", so "a.jpg;b.mp4" gives cover a.jpg and
        // video b.mp4; a string without ';' makes split[1] throw ArrayIndexOutOfBoundsException.
        String[] split = urls.split(";");

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        OrientationUtils mUtils = new OrientationUtils(activity, videoPlayer);
        //初始化不打开外部的旋转
        mUtils.setEnable(false);

        //增加封面
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.setImageView(activity, split[0], imageView);

        // Auto-rotate and landscape lock are off here; rotation goes through mUtils instead, and
        // that is enabled only once playback is prepared.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(split[1])
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (mUtils != null) {
                            // Returns the screen to portrait after leaving fullscreen.
                            mUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (mUtils != null) {
                            // A locked screen disables rotation; unlocking enables it again.
                            mUtils.setEnable(!lock);
                        }
                    }
                }).build(videoPlayer);

        // The button bypasses the player's own fullscreen handling: mUtils rotates first, then the
        // window fullscreen opens.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(activity, true, true);
            }
        });

        return view;
    }


    /**
     * Reports whether any video built here has reached onPrepared since the class was loaded.
     */
    public static boolean isIsPlay() {
        return isPlay;
    }
}
