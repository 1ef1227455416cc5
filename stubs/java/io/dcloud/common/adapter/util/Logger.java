// Stand-in for the DCloud mini-app SDK's log helper: writes to the platform log.
package io.dcloud.common.adapter.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "DCloud";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
