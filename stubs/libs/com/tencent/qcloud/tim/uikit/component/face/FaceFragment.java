/*
 * Builds a five-column grid of FaceManager's emoji characters followed by a delete key, passing
 * each tap to the listener set by setListener if one is set; nothing here calls onCustomFaceClick.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Stands in for TUIKit's emoji panel (com.tencent.imsdk:tuikit is not served here): a grid of
 * FaceManager's emoji and a delete key, which report taps to the listener.
 */
public class FaceFragment extends Fragment {
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int index, Emoji emoji);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(5);
        for (Emoji emoji : FaceManager.EMOJIS) {
            grid.addView(key(grid, emoji.glyph, v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            }));
        }
        grid.addView(key(grid, "⌫", v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        }));
        return grid;
    }

    private static TextView key(ViewGroup parent, String text, View.OnClickListener onClick) {
        TextView key = new TextView(parent.getContext());
        int pad = Math.round(10 * parent.getResources().getDisplayMetrics().density);
        key.setPadding(pad, pad, pad, pad);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(24);
        key.setText(text);
        key.setOnClickListener(onClick);
        return key;
    }
}
