/*
 * Runs an Android CountDownTimer with one-second ticks that writes the seconds left as text, then
 * shows 0 and calls the listener on finish. start replaces any running timer, and detaching from
 * the window cancels it.
 */
package com.qd.teamwork.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the seconds left of a countdown and tells its listener when it ends.
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private OnCountdownEndListener listener;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        // Zero or negative time shows 0 at once without calling the listener.
        if (millis <= 0) {
            setText("0");
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up, so 4300 ms left shows 5 and 1 ms shows 1.
                setText(String.valueOf((left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.onEnd(CountdownView.this);
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelled so a detached view gets no more text updates and no end callback.
        if (timer != null) {
            timer.cancel();
        }
    }
}
