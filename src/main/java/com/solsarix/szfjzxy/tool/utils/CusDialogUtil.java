/*
 * Shows a short Toast, and nothing when the context is null or MyStringUtils.isNotBlank rejects
 * the message.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages over the current screen.
 */
public class CusDialogUtil {

    public static void currentShowMyToast(Context context, String message) {
        if (context != null && MyStringUtils.isNotBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
