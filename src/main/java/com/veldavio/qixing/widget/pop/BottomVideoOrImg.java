/*
 * Reuses the shared two-choice layout and relabels its first and second entries for image and
 * video. Either choice goes through send, which dismisses the popup and then passes a fixed type
 * string to the listener; cancel only dismisses.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

/**
 * Asks what a new post holds: "图片" sends "IMAGE", "视频" sends "VIDEO".
 */
public class BottomVideoOrImg extends BottomPopupView {
    private onTypeListener mListener;

    public BottomVideoOrImg(@NonNull Context context) {
        super(context);
    }

    public void setListener(onTypeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_choice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView image = findViewById(R.id.tv_choice_first);
        image.setText("图片");
        image.setOnClickListener(v -> send("IMAGE"));
        TextView video = findViewById(R.id.tv_choice_second);
        video.setText("视频");
        video.setOnClickListener(v -> send("VIDEO"));
        findViewById(R.id.tv_choice_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The string is passed on as is, so receivers must match IMAGE or VIDEO exactly, and mListener
     * must be set before either entry is tapped.
     */
    private void send(String type) {
        dismiss();
        mListener.sendType(type);
    }

    public interface onTypeListener {
        void sendType(String type);
    }
}
