package com.veldavio.qixing.module.live.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A chat list whose rows sit at its bottom, newest last, and that keeps the last row (setCount)
 * in view when its height changes, as when the keyboard opens.
 */
public class AlignBottomRecyclerView extends RecyclerView {
    private int mLast = -1;

    public AlignBottomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The position of the last row. */
    public void setCount(int last) {
        mLast = last;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layout).setStackFromEnd(true);
        }
        super.setLayoutManager(layout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mLast >= 0) {
            post(() -> scrollToPosition(mLast));
        }
    }
}
