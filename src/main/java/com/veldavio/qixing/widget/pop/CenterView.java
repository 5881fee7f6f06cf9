/*
 * Shows a caller-supplied message and button texts in a centred dialog. The left button only
 * dismisses. The right button dismisses first and then calls the View.OnClickListener, so any
 * follow-up work runs after the dialog has started closing.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.R;

/**
 * Centred question with two buttons, e.g. ("确定删除订单？", "取消", "确定"): the left one closes
 * the popup, the right one closes it and runs the listener.
 */
public class CenterView extends CenterPopupView {
    private final String mContent;
    private final String mLeftText;
    private final String mRightText;
    private View.OnClickListener mListener;

    public CenterView(@NonNull Context context, String content, String leftText, String rightText) {
        super(context);
        this.mContent = content;
        this.mLeftText = leftText;
        this.mRightText = rightText;
    }

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_center_content)).setText(mContent);
        TextView left = findViewById(R.id.tv_center_left);
        left.setText(mLeftText);
        left.setOnClickListener(v -> dismiss());
        TextView right = findViewById(R.id.tv_center_right);
        right.setText(mRightText);
        right.setOnClickListener(v -> {
            dismiss();
            // The listener is read at click time and must be set by then; it receives the right
            // button as its view.
            mListener.onClick(v);
        });
    }
}
