package com.qd.teamwork.utils;

import android.view.View;

/**
 * A click listener that lets one click through per interval, so a double tap does not act twice.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
