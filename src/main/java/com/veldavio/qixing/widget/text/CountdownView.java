package com.veldavio.qixing.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left until a live course starts, as "HH:mm:ss" (with "N天" in front from one day
 * on), counting down while the view is on screen. Each tick goes to the listener given by
 * setListener, so a list can keep the remaining seconds in its row data.
 */
public class CountdownView extends AppCompatTextView {
    private CountdownTime countdownTime;
    private CountdownTime.OnCountdownTimeListener listener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from seconds; id and title name the course, and the title becomes the
     * view's content description.
     */
    public void setCountdownTime(long seconds, String id, String title) {
        if (countdownTime != null) {
            countdownTime.stop();
        }
        countdownTime = new CountdownTime(seconds, time -> {
            show();
            if (listener != null) {
                listener.onCountdownTimeDraw(time);
            }
        });
        setContentDescription(title);
        show();
        if (isAttachedToWindow()) {
            countdownTime.start();
        }
    }

    public void setListener(CountdownTime.OnCountdownTimeListener listener) {
        this.listener = listener;
    }

    private void show() {
        long left = Math.max(0, countdownTime.seconds);
        long days = left / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600 % 24, left / 60 % 60, left % 60);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownTime != null) {
            countdownTime.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdownTime != null) {
            countdownTime.stop();
        }
    }
}
