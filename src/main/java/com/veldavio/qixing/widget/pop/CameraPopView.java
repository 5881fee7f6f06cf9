/*
 * Reuses the two-choice layout to launch the system camera for a photo or a video, with labels
 * supplied by the caller. Each choice goes through capture, which dismisses the popup and starts
 * an intent with the matching request code. The result therefore arrives in the hosting activity's
 * onActivityResult, not here. Construction flags can hide the photo entry and the cancel entry.
 */
package com.veldavio.qixing.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

/**
 * Take a picture (offered only when isTP) or a video with the system camera; the result comes back
 * to the activity's onActivityResult under REQUEST_TAKE_PICTURE or REQUEST_TAKE_VIDEO. "取消" shows
 * only when isCancel.
 */
public class CameraPopView extends BottomPopupView {
    /**
     * Request codes that the activity compares in onActivityResult to tell a photo result from a
     * video result.
     */
    public static final int REQUEST_TAKE_PICTURE = 301;
    public static final int REQUEST_TAKE_VIDEO = 302;
    private final String mTakePicture;
    private final String mTakeVideo;
    private final boolean mIsCancel;
    private final boolean mIsTP;

    public CameraPopView(@NonNull Context context, String takePicture, String takeVideo, boolean isCancel, boolean isTP) {
        super(context);
        this.mTakePicture = takePicture;
        this.mTakeVideo = takeVideo;
        this.mIsCancel = isCancel;
        this.mIsTP = isTP;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_choice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView picture = findViewById(R.id.tv_choice_first);
        picture.setText(mTakePicture);
        // GONE removes the entry from layout, so a hidden photo entry takes no space.
        picture.setVisibility(mIsTP ? VISIBLE : GONE);
        picture.setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, REQUEST_TAKE_PICTURE));
        TextView video = findViewById(R.id.tv_choice_second);
        video.setText(mTakeVideo);
        video.setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, REQUEST_TAKE_VIDEO));
        TextView cancel = findViewById(R.id.tv_choice_cancel);
        cancel.setVisibility(mIsCancel ? VISIBLE : GONE);
        cancel.setOnClickListener(v -> dismiss());
    }

    private void capture(String action, int requestCode) {
        dismiss();
        ((Activity) getContext()).startActivityForResult(new Intent(action), requestCode);
    }
}
