/*
 * Builds a centered confirmation dialog with a title, an optional message and cancel and confirm
 * buttons. Builder setters fill a shared Params holder, and create() reads it to bind the texts
 * and click handlers of the dialog_confirm layout. show() is create() followed by Dialog.show().
 */
package com.solsarix.szfjzxy.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qd.teamwork.R;

public class ConfirmDialog {

    public interface OnClickListener {

        void onClick();
    }

    /**
     * Values collected by Builder; text fields default to empty strings, so setText receives ""
     * rather than null when a setter is never called.
     */
    static class Params {
        private Context context;
        private CharSequence titleStr = "";
        private CharSequence messageStr = "";
        private CharSequence confirmStr = "";
        private CharSequence cancelStr = "";
        private OnClickListener confirmListener;
        private OnClickListener cancelListener;
    }

    public static class Builder {

        /**
         * Each Builder owns one Params; the click handlers read P.confirmListener and
         * P.cancelListener at click time, not at create time.
         */
        private Params P = new Params();

        public Builder(Context context) {
            P.context = context;
        }

        public Builder setTitleStr(CharSequence titleStr) {
            P.titleStr = titleStr;
            return this;
        }

        public Builder setMessageStr(CharSequence messageStr) {
            P.messageStr = messageStr;
            return this;
        }

        public Builder setConfirmButton(CharSequence confirmStr, OnClickListener listener) {
            P.confirmStr = confirmStr;
            P.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(CharSequence cancelStr, final OnClickListener listener) {
            P.cancelStr = cancelStr;
            P.cancelListener = listener;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(P.context, R.style.dialog_style);
            dialog.setContentView(R.layout.dialog_confirm);
            // Back or an outside tap closes the dialog without calling either listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            TextView titleTv = (TextView) dialog.findViewById(R.id.dialog_confirm_title_tv);
            titleTv.setText(P.titleStr);

            TextView messageTv = (TextView) dialog.findViewById(R.id.dialog_confirm_message_tv);
            //提示内容，为空时隐藏
            if (TextUtils.isEmpty(P.messageStr)) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(P.messageStr);
            }

            TextView cancelTv = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_tv);
            //取消按钮内容
            cancelTv.setText(P.cancelStr);

            TextView confirmTv = (TextView) dialog.findViewById(R.id.dialog_confirm_confirm_tv);
            //确认按钮内容
            confirmTv.setText(P.confirmStr);

            // With no confirm listener the button gets no click handler at all, so tapping it does
            // not close the dialog.
            if (P.confirmListener != null) {
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs, so it is already
                        // closing when the listener acts.
                        dialog.dismiss();
                        P.confirmListener.onClick();
                    }
                });
            }

            if (P.cancelListener != null) {
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        P.cancelListener.onClick();
                    }
                });
            }

            // The window is stretched to MATCH_PARENT both ways with zero decor padding, so the
            // layout, not the window frame, decides where content sits.
            Window mDialogWindow = dialog.getWindow();
            mDialogWindow.setGravity(Gravity.CENTER);
            mDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialogWindow.setAttributes(lp);
            return dialog;
        }

        /**
         * Each call builds a new Dialog from the current Params.
         */
        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
