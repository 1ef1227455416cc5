/*
 * Wraps a non-cancelable Dialog inflated from a layout with a tip TextView; show and dismiss check
 * isShowing, so repeated calls do nothing.
 */
package com.qd.teamwork.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * A modal wait dialog with an optional tip line.
 */
public class QDWaitingDialog {
    private Dialog dialog;
    private TextView tvTip;

    public QDWaitingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_waiting_dialog, null);
        tvTip = view.findViewById(R.id.tv_tip);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        // The back key does not close it; only dismiss does.
        dialog.setCancelable(false);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
        // Shows the tip line once text is set; nothing here hides it again.
        tvTip.setVisibility(View.VISIBLE);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
