package com.solsarix.szfjzxy.tool.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes within half a second of the one before.
 */
public class NoClickMoreUtil {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < MIN_INTERVAL;
        if (!fast) {
            sLastClick = now;
        }
        return fast;
    }
}
