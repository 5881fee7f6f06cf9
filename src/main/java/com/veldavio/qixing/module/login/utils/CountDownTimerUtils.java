package com.veldavio.qixing.module.login.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * <p>
     * millisInFuture      The number of millis in the future from the call
     * to {@link #start()} until the countdown is done and {@link #onFinish()}
     * is called.
     * countDownInterval   The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     * </p>
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // The screen is gone: stop, and let go of its view.
        if (!mTextView.isAttachedToWindow()) {
            cancel();
            return;
        }
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "s后获取");

        mTextView.setTextColor(Color.parseColor("#D9D9D9"));

        mTextView.setText(new SpannableString(mTextView.getText().toString()));
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#EA535D"));
    }
}
