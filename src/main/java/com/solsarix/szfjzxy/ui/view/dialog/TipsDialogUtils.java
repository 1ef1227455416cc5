/*
 * Shows an AlertDialog with a message and one confirm button over the given activity. The public
 * overloads fill in the defaults; a dialog that has an action is made non-cancelable, so back or
 * an outside tap cannot skip that action.
 */
package com.solsarix.szfjzxy.ui.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A short notice with one "确定" button; the optional action runs when it is pressed.
 */
public class TipsDialogUtils {

    public interface OnConfirm {
        void confirm();
    }

    public static void showDialog(Activity activity, String message) {
        showDialog(activity, message, true, null);
    }

    public static void showDialog(Activity activity, String message, boolean cancelable) {
        showDialog(activity, message, cancelable, null);
    }

    public static void showDialog(Activity activity, String message, OnConfirm onConfirm) {
        showDialog(activity, message, false, onConfirm);
    }

    private static void showDialog(Activity activity, String message, boolean cancelable, OnConfirm onConfirm) {
        // Nothing is shown for a null or finishing activity, whose window can no longer host a
        // dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The dialog is dismissed first, then the action runs, if there is one.
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.confirm();
                    }
                })
                .show();
    }
}
