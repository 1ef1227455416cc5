/*
 * Wraps an AlertDialog around an inflated layout that holds a title, a message, an optional input
 * field and confirm and cancel buttons. The constructor finds the views, sets cancel visibility
 * and wires both buttons: confirm calls the sure listener and then dismisses, while cancel
 * dismisses and then calls the cancel listener. Both listeners are read when the click happens, so
 * setters called after construction still take effect. Text setters and visibility toggles work
 * before or after show(), and getInputText reads whatever the field holds at that moment.
 */
package com.qd.teamwork.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

public class QDWarnDialog {

    private AlertDialog dialog;
    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInput;
    private TextView tvSure;
    private TextView tvCancel;
    private OnSureClickListener listener;
    private OnCancelClickListener cancelClickListener;

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public void setCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Builds a dialog with no sure listener and with the cancel button hidden.
     */
    public QDWarnDialog(Context context) {
        this(context, null);
    }

    public QDWarnDialog(Context context, OnSureClickListener listener) {
        this(context, false, listener);
    }

    /**
     * isHaveCancel decides whether the cancel button shows and which background the confirm button
     * gets.
     */
    public QDWarnDialog(Context context, boolean isHaveCancel, OnSureClickListener listener) {
        this.listener = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View _view = LayoutInflater.from(context).inflate(R.layout.view_warn_dialog, null);
        tvTitle = _view.findViewById(R.id.tv_title);
        tvContent = _view.findViewById(R.id.tv_content);
        tvSure = _view.findViewById(R.id.tv_sure);
        tvCancel = _view.findViewById(R.id.tv_cancel);
        etInput = _view.findViewById(R.id.et_input);
        // setHaveCancel uses tvCancel and tvSure, so it has to run after they are found in the
        // inflated view.
        setHaveCancel(isHaveCancel);
        builder.setView(_view);
        // With cancelable off, the back key and outside taps do not close the dialog, so it closes
        // only through the buttons or dismiss().
        builder.setCancelable(false);
        dialog = builder.create();

        // The sure listener runs while the dialog is still showing, and the dialog is closed after
        // it returns.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QDWarnDialog.this.listener != null) {
                    QDWarnDialog.this.listener.onSure();
                }
                dismiss();
            }

        });
        // The cancel button uses the opposite order to confirm: it dismisses first and only then
        // notifies cancelClickListener.
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onCancel();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setContent(String msg) {
        tvContent.setText(msg);
    }

    public void setContent(int src) {
        tvContent.setText(src);
    }

    public void setSureText(String text) {
        tvSure.setText(text);
    }

    public void setSureText(int resId) {
        tvSure.setText(resId);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setCancelText(int resId) {
        tvCancel.setText(resId);
    }

    /**
     * After setting the text, the cursor moves to its end; the resource overload below leaves the
     * cursor where setText puts it.
     */
    public void setInputText(String text) {
        etInput.setText(text);
        etInput.setSelection(etInput.length());
    }

    public void setInputText(int resId) {
        etInput.setText(resId);
    }

    public String getInputText() {
        return etInput.getText().toString();
    }

    /**
     * The isShowing check keeps a second call from showing a dialog that is already visible.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Does nothing when the dialog is not showing, so both buttons and callers can call it freely.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The confirm button switches between two background drawables depending on whether the cancel
     * button sits beside it.
     */
    public void setHaveCancel(boolean isHaveCancel) {
        if (isHaveCancel) {
            tvCancel.setVisibility(View.VISIBLE);
            tvSure.setBackgroundResource(R.drawable.bg_warn_sure_end);
        } else {
            tvCancel.setVisibility(View.GONE);
            tvSure.setBackgroundResource(R.drawable.bg_warn_sure);
        }
    }

    /**
     * GONE removes the input field from the layout, so it takes no space when hidden.
     */
    public void setHaveInput(boolean isHaveInput) {
        if (isHaveInput) {
            etInput.setVisibility(View.VISIBLE);
        } else {
            etInput.setVisibility(View.GONE);
        }
    }

    public interface OnSureClickListener {
        void onSure();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}
