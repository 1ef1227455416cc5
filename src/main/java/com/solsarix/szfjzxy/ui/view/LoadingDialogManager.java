/*
 * Keeps one reusable wait dialog tied to the activity on top: showWaitDialog builds it for that
 * activity or reuses it and updates its text, and dissmisssWatiDialog hides it.
 */
package com.solsarix.szfjzxy.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;

/**
 * The wait dialog ("加载中" and the like) over the screen on top. One dialog per manager: a new
 * message replaces the shown one.
 */
public class LoadingDialogManager {

    private Dialog mDialog;

    public void showWaitDialog(String message) {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog belongs to its activity's window, so a new one is built whenever the top
        // activity differs; the old one is hidden first.
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            dissmisssWatiDialog();
            mDialog = new Dialog(activity, R.style.dialog_style1);
            mDialog.setOwnerActivity(activity);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCanceledOnTouchOutside(false);
        }
        TextView msgTv = mDialog.findViewById(R.id.loading_msg_tv);
        msgTv.setText(TextUtils.isEmpty(message) ? "" : message);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dissmisssWatiDialog() {
        // Dismissing can throw once the owner's window is gone; the error is only printed.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
