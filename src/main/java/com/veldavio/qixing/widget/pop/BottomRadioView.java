/*
 * Offers two radio buttons in a bottom sheet and pre-checks one from the index given at
 * construction. The confirm button dismisses the popup and reports whether the individual button
 * is checked at that moment.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

/**
 * Sign-up way: "个人报名" (index 0) or "团队报名" (index 1), starting at the given index; "确定"
 * closes it and reports whether the individual way is chosen.
 */
public class BottomRadioView extends BottomPopupView {
    private final int mSelectedIndex;
    private onRadioListener mListener;

    public BottomRadioView(@NonNull Context context, int selectedIndex) {
        super(context);
        this.mSelectedIndex = selectedIndex;
    }

    public void setListener(onRadioListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_radio;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioButton individual = findViewById(R.id.rb_individual);
        ((RadioButton) findViewById(mSelectedIndex == 0 ? R.id.rb_individual : R.id.rb_team)).setChecked(true);
        findViewById(R.id.tv_radio_confirm).setOnClickListener(v -> {
            dismiss();
            // The answer is read from the individual button alone, so false stands for the team
            // choice.
            mListener.onRadioClick(v, individual.isChecked());
        });
    }

    public interface onRadioListener {
        void onRadioClick(View view, boolean isIndividual);
    }
}
