package com.veldavio.qixing.widget.text;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown in whole seconds for one course, ticking once a second on the main thread. Each
 * tick reports to its OnCountdownTimeListener; reaching 0 stops it and tells the one shared
 * onTimeCountdownOverListener.
 */
public class CountdownTime {

    public interface OnCountdownTimeListener {
        void onCountdownTimeDraw(CountdownTime countdownTime);
    }

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver();
    }

    /** Shared by every countdown; the list that bound a live course last sets it. */
    public static OnTimeCountdownOverListener onTimeCountdownOverListener;

    public long seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnCountdownTimeListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            listener.onCountdownTimeDraw(CountdownTime.this);
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            } else if (onTimeCountdownOverListener != null) {
                onTimeCountdownOverListener.onTimeCountdownOver();
            }
        }
    };

    public CountdownTime(long seconds, OnCountdownTimeListener listener) {
        this.seconds = seconds;
        this.listener = listener;
    }

    public void start() {
        stop();
        if (seconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
