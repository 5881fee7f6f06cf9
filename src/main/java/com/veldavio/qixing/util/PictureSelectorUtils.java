/*
 * Opens the PictureSelector gallery as a dark-titled, multi-select picker with a camera entry and
 * compression, and hands the chosen items to the caller's listener. One static call builds the
 * style, chains the options and starts the picker; nothing is kept between calls.
 */
package com.veldavio.qixing.util;

import android.app.Activity;
import android.graphics.Color;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.veldavio.qixing.widget.image.GlideEngine;

public class PictureSelectorUtils {
    private static final String TAG = PictureSelector.class.getSimpleName();

    /**
     * 打开相册
     *
     * @param activity
     * @param model    PictureMimeType.ofImage() or PictureMimeType.ofVideo()
     */
    public static void showPhone(Activity activity, int model, int maxSize, OnResultCallbackListener<LocalMedia> callbackListener) {
        // A new style is built on every call; status bar and title bar get the same dark color,
        // and the original-image toggle text is white.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.pictureOriginalFontColor = Color.WHITE;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");//状态栏颜色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");//标题栏颜色
        // maxSize caps images and videos alike, so with maxSize 9 the user may pick up to 9 of
        // each kind; mixed picks are allowed, and the selection is returned through
        // callbackListener once the picker finishes.
        PictureSelector.create(activity)
                .openGallery(model)
                .setPictureStyle(mPictureParameterStyle)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)   // 多选
                .isWeChatStyle(true)
                .isCamera(true)
                .isOriginalImageControl(true)//可以选择原图
                .isZoomAnim(true)//缩放动画
                .maxSelectNum(maxSize)
                .maxVideoSelectNum(maxSize)
                .imageSpanCount(4)//列数
                .isPreviewEggs(true)
                .isPreviewImage(true)//预览图片，播放视频
                .isPreviewVideo(true)
                .isCompress(true)
                .videoQuality(0)//视频录制质量 0 or 1
                .synOrAsy(true)//同步或者异步压缩
                .isAndroidQTransform(true)//是否需要处理Android 10以上的目录适配
                .isWithVideoImage(true)
                .forResult(callbackListener);
    }


}
