package com.solsarix.szfjzxy.tool.utils;

import android.os.SystemClock;

/**
 * Guards actions against repeated taps: a tap within a second of the last accepted one is fast.
 */
public class NoClickMoreUtil {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
