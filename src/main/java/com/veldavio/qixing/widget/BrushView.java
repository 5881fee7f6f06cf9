package com.veldavio.qixing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veldavio.qixing.R;

/**
 * The sort bar over a course list: 全部, 最新, 销量 and 价格. The chosen tab is highlighted.
 * Tapping 销量 or 价格 again turns its order around; sales start descending (best sellers
 * first), prices ascending. onThreeClick and onFourClick get their own tab's order first and the
 * other tab's second, true meaning ascending.
 */
public class BrushView extends LinearLayout {

    public interface onBrushListener {
        void onOneClick();

        void onTwoClick();

        void onThreeClick(boolean ownAsc, boolean otherAsc);

        void onFourClick(boolean ownAsc, boolean otherAsc);
    }

    private final TextView[] tabs = new TextView[4];
    private int selected;
    private boolean salesAsc;
    private boolean priceAsc = true;
    private onBrushListener listener;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextSize(14);
            tabs[i].setOnClickListener(v -> select(index));
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show();
    }

    public void setListener(onBrushListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selected && index == 2) {
            salesAsc = !salesAsc;
        } else if (index == selected && index == 3) {
            priceAsc = !priceAsc;
        }
        selected = index;
        show();
        if (listener == null) {
            return;
        }
        switch (index) {
            case 0:
                listener.onOneClick();
                break;
            case 1:
                listener.onTwoClick();
                break;
            case 2:
                listener.onThreeClick(salesAsc, priceAsc);
                break;
            default:
                listener.onFourClick(priceAsc, salesAsc);
                break;
        }
    }

    private void show() {
        String[] texts = {"全部", "最新", "销量" + (salesAsc ? "↑" : "↓"), "价格" + (priceAsc ? "↑" : "↓")};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(texts[i]);
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == selected ? R.color.colorAccent : R.color.color66));
        }
    }
}
