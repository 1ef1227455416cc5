/*
 * Wraps a CountDownTimer around a TextView: beginCountDown saves the current text, disables the
 * view and updates it each second; reset restores the text, re-enables the view and sets the
 * normal colour, whether the timer finishes or is stopped.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Count-down on the "get code" button: while it runs the button shows the seconds left and can't
 * be tapped; at the end its text and state come back.
 */
public class CountDownUtil {

    private final TextView mTextView;
    /**
     * Defaults to 60 seconds; setCountDownMillis must be called before beginCountDown to take
     * effect.
     */
    private long mCountDownMillis = 60000;
    private int mCountingColorRes;
    private int mNormalColorRes;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownUtil(TextView textView) {
        this.mTextView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.mCountDownMillis = millis;
        return this;
    }

    /**
     * Text colours (resources) while counting and when ready.
     */
    public CountDownUtil setCountDownColor(int countingColorRes, int normalColorRes) {
        this.mCountingColorRes = countingColorRes;
        this.mNormalColorRes = normalColorRes;
        return this;
    }

    public void beginCountDown() {
        // Stopping first restores the saved text, so the text captured next is the original label
        // and not a leftover seconds count.
        stopCountDown();
        mNormalText = mTextView.getText();
        mTextView.setEnabled(false);
        setColor(mCountingColorRes);
        mTimer = new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59400 ms left shows as "59s".
                mTextView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            reset();
        }
    }

    private void reset() {
        if (mNormalText != null) {
            mTextView.setText(mNormalText);
        }
        mTextView.setEnabled(true);
        setColor(mNormalColorRes);
    }

    private void setColor(int colorRes) {
        // A resource of 0, the value when setCountDownColor was never called, leaves the text
        // colour unchanged.
        if (colorRes != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), colorRes));
        }
    }
}
