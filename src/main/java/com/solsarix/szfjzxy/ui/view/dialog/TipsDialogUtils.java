package com.solsarix.szfjzxy.ui.view.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with one "确定" button.
 */
public class TipsDialogUtils {

    public interface OnConfirm {
        void onConfirm();
    }

    public static void showDialog(Activity activity, String message) {
        showDialog(activity, message, true);
    }

    public static void showDialog(Activity activity, String message, boolean cancelable) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("确定", null).show();
    }

    /**
     * The listener runs when "确定" is tapped.
     */
    public static void showDialog(Activity activity, String message, OnConfirm onConfirm) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }).show();
    }
}
