/*
 * Forwards debug, info and error lines to android.util.Log. String.valueOf turns a null message
 * into the text "null".
 */
package com.eldanix.base.util;

import android.util.Log;

/**
 * The SDK's log, over android.util.Log.
 */
public class QDLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        // Passes tr on so that its stack trace is logged with the message.
        Log.e(tag, String.valueOf(msg), tr);
    }
}
