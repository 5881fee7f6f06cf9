package com.veldavio.qixing.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldavio.qixing.R;

/**
 * The title bar of a screen: back on the left (finishes the activity unless a listener is set),
 * the title in the middle, and an optional text or icon action on the right. Title, right text and
 * right icon come from the layout's toolbarTitle, toolbarRightText and toolbarRightIcon.
 */
public class TitleToolBar extends RelativeLayout {
    private final RelativeLayout rlBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleToolBar(Context context) {
        this(context, null);
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_tool_bar, this, true);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_toolbar_title);
        tvRight = findViewById(R.id.tv_toolbar_right);
        ivRight = findViewById(R.id.iv_toolbar_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar);
        tvTitle.setText(a.getString(R.styleable.TitleToolBar_toolbarTitle));
        String rightText = a.getString(R.styleable.TitleToolBar_toolbarRightText);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
        int rightIcon = a.getResourceId(R.styleable.TitleToolBar_toolbarRightIcon, 0);
        if (rightIcon != 0) {
            ivRight.setImageResource(rightIcon);
            ivRight.setVisibility(VISIBLE);
        }
        a.recycle();
        rlBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Replaces the back action.
     */
    public void setListener(View.OnClickListener listener) {
        rlBack.setOnClickListener(listener);
    }

    /**
     * The action of the right text.
     */
    public void rightOnclick(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * The action of the right icon.
     */
    public void setIvRightOnClick(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public RelativeLayout getRlBack() {
        return rlBack;
    }
}
