/*
 * Shows a bottom option list of four fixed refund reasons under a visible title. When a reason is
 * tapped, its text goes to the listener set through setOnRefundListener and its position is
 * dropped.
 */
package com.veldavio.qixing.module.mine.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.pop.BottomOptionView;

import java.util.Arrays;

/**
 * Asks why an order is refunded; a tap on a reason closes the popup and reports its text.
 */
public class RefundSelectionTip extends BottomOptionView {

    public RefundSelectionTip(@NonNull Context context) {
        super(context, -1, Arrays.asList("不想学了", "买错了课程", "课程与描述不符", "其他原因"));
    }

    public void setOnRefundListener(onRefundListener listener) {
        // The wrapper passes on only the reason text. The given listener is called only at tap
        // time, so a null listener fails then and not here.
        setListener((position, reason) -> listener.onRefund(reason));
    }

    @Override
    protected void onCreate() {
        // The parent runs first, so the popup's layout is in place before tv_option_title is
        // looked up. The title is then filled in and made visible.
        super.onCreate();
        TextView title = findViewById(R.id.tv_option_title);
        title.setText("请选择退款原因");
        title.setVisibility(VISIBLE);
    }

    public interface onRefundListener {
        void onRefund(String reason);
    }
}
