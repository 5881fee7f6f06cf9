/*
 * Centred dialog with one text field and two buttons labelled by the caller. The left button only
 * dismisses. The right button ignores a click while the field is empty; otherwise it dismisses and
 * passes the field, parsed as a double, to ShowPayListener.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.R;

/**
 * Asks for another amount (in 币, like the fixed tiers). The left button closes it; the right one,
 * once an amount is typed, closes it and reports the amount.
 */
public class CenterInputOtherMoneyView extends CenterPopupView {
    private final String mLeftText;
    private final String mRightText;
    private ShowPayListener mListener;

    public CenterInputOtherMoneyView(@NonNull Context context, String leftText, String rightText) {
        super(context);
        this.mLeftText = leftText;
        this.mRightText = rightText;
    }

    public void setShowPayListener(ShowPayListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_input_money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText money = findViewById(R.id.et_other_money);
        TextView left = findViewById(R.id.tv_money_left);
        left.setText(mLeftText);
        left.setOnClickListener(v -> dismiss());
        TextView right = findViewById(R.id.tv_money_right);
        right.setText(mRightText);
        right.setOnClickListener(v -> {
            // An empty field keeps the dialog open and gives no message, so the user must type an
            // amount or use the left button.
            if (TextUtils.isEmpty(money.getText())) {
                return;
            }
            dismiss();
            // The text is parsed as a decimal, so typing 12.5 gives 12.5; no unit conversion
            // happens here, and the listener gets the amount exactly as typed.
            mListener.setShowPayListener(Double.parseDouble(money.getText().toString()));
        });
    }

    public interface ShowPayListener {
        void setShowPayListener(double money);
    }
}
