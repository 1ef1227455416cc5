/*
 * Runs a runnable on the main thread after a delay, through one static handler bound to the main
 * looper.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class Utils {

    public static final Handler UTIL_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        UTIL_HANDLER.postDelayed(runnable, delayMillis);
    }
}
