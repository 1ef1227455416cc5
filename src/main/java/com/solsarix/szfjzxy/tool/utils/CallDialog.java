/*
 * Confirms a phone call in an AlertDialog; an empty number shows a toast instead of the dialog.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before calling a number; "呼叫" opens the dialer with it.
 */
public class CallDialog {

    public static void show(Context context, String phone) {
        // Shows the number itself as the dialog message.
        show(context, phone, phone);
    }

    public static void show(Context context, String label, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastShortCenterMsg("暂无电话号码");
            return;
        }
        // ACTION_DIAL only puts the number into the dialer, so the user still places the call and
        // no call permission is needed.
        new AlertDialog.Builder(context)
                .setMessage(label)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }
}
