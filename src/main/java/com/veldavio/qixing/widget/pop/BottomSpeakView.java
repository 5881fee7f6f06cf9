/*
 * Bottom sheet with a text field whose hint comes from the constructor, plus two buttons with
 * separate listeners. The gift button forwards its click to the View.OnClickListener and leaves
 * the popup open. The send button dismisses the popup and passes the field's current text to
 * onSendListener.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

/**
 * The comment input along the bottom, with the given hint: "发送" closes it and hands the text to
 * the send listener; "礼物" goes to the click listener.
 */
public class BottomSpeakView extends BottomPopupView {
    private final String mHint;
    private View.OnClickListener mListener;
    private onSendListener mSendListener;

    public BottomSpeakView(@NonNull Context context, String hint) {
        super(context);
        this.mHint = hint;
    }

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setSendListener(onSendListener sendListener) {
        this.mSendListener = sendListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_speak;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText content = findViewById(R.id.et_speak_content);
        content.setHint(mHint);
        // Both listeners are read at click time, so they may be set after the popup is shown but
        // must be set before their button is tapped.
        findViewById(R.id.tv_speak_gift).setOnClickListener(v -> mListener.onClick(v));
        findViewById(R.id.tv_speak_send).setOnClickListener(v -> {
            dismiss();
            // The text is not checked for emptiness, so an empty string is sent when nothing was
            // typed.
            mSendListener.onSend(content.getText().toString());
        });
    }

    public interface onSendListener {
        void onSend(String content);
    }
}
