/*
 * Static wrappers over android.util.Log that do nothing unless the shared isShow switch is on. The
 * switch starts from DebugUtils.isDebug(), and setShow can change it at runtime. Overloads without
 * a tag log under "LogUtil", and all() logs at error level under "all".
 */
package com.solsarix.szfjzxy.tool.utils;

import android.util.Log;

import com.zhy.http.okhttp.DebugUtils;

public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * Read once when the class loads. A later change to the debug state elsewhere has no effect
     * unless setShow is called.
     */
    private static boolean isShow = DebugUtils.isDebug();

    public static boolean isShow() {
        return isShow;
    }

    public static void setShow(boolean show) {
        LogUtil.isShow = show;
    }

    public static void i(String Tag, String message) {
        if (!isShow) {
            return;
        }
        Log.i(Tag, message);
    }

    public static void w(String Tag, String message) {
        if (!isShow) {
            return;
        }
        Log.w(Tag, message);
    }

    public static void e(String Tag, String message) {
        if (!isShow) {
            return;
        }
        Log.e(Tag, message);
    }

    public static void all(String message) {
        if (!isShow) {
            return;
        }
        Log.e("all", message);
    }

    /**
     * The one-argument forms check isShow and then pass to the tagged overload, which checks it
     * again.
     */
    public static void i(String message) {
        if (!isShow) {
            return;
        }
        i(TAG, message);
    }

    public static void w(String message) {
        if (!isShow) {
            return;
        }
        w(TAG, message);
    }

    public static void e(String message) {
        if (!isShow) {
            return;
        }
        e(TAG, message);
    }

    public static void v(String message) {
        if (!isShow) {
            return;
        }
        v(TAG, message);
    }

    public static void d(String message) {
        if (!isShow) {
            return;
        }
        d(TAG, message);
    }

    public static void d(String Tag, String message) {
        if (!isShow) {
            return;
        }
        Log.d(Tag, message);
    }

    /**
     * Passes the exception on, so Log prints its stack trace with the message.
     */
    public static void w(String Tag, String message, Exception e) {
        if (!isShow) {
            return;
        }
        Log.w(Tag, message, e);
    }

    public static void v(String Tag, String message) {
        if (!isShow) {
            return;
        }
        Log.v(Tag, message);
    }

}
