/*
 * Reports whether the active network is connected; a null context, a missing ConnectivityManager
 * or no active network all give false.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetSystemUsable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Null when no network is active.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
