/*
 * Wraps an AlertDialog built from an inflated layout with a title, a unit label, a text field and
 * two buttons, and reports the entered text to an OnButtonClickListener. The setters change those
 * views before or while the dialog is shown, and show and dismiss only act when the showing state
 * calls for it. Both buttons hide the soft keyboard and close the dialog, which the back key
 * cannot cancel because the builder made it non-cancelable.
 */
package com.qd.teamwork.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

public class QDInputDialog {

    private Context context;
    private AlertDialog dialog;

    private TextView tvTitle; // 标题
    private TextView tvUnit;  // 单位
    private TextView tvCancel;
    private TextView tvSure;
    private EditText etInput;
    /**
     * May be null. Both click handlers read this field at click time, so a listener passed later
     * through setListener is the one that gets called.
     */
    private OnButtonClickListener listener;

    public QDInputDialog(Context context) {
        this(context, null);
    }

    /**
     * The listener may be null, in which case the buttons only hide the keyboard and close the
     * dialog.
     */
    public QDInputDialog(Context context, OnButtonClickListener listener) {
        this.context = context;
        this.listener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent because builder.setView places the view into the dialog's
        // own window.
        View view = LayoutInflater.from(context).inflate(R.layout.view_modify_input_dialog, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        etInput = view.findViewById(R.id.et_input);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QDInputDialog.this.listener != null) {
                    // The sure callback runs before the keyboard is hidden and the dialog
                    // dismissed, so it still sees the open dialog; the cancel handler calls its
                    // callback only after closing.
                    listener.onSureClickListener(etInput.getText().toString());
                }
                hideSoftInput();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                hideSoftInput();
                if (QDInputDialog.this.listener != null) {
                    listener.onCancelClickListener();
                }
            }
        });
    }



    public void setTitle(String text) {
       tvTitle.setText(text);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setSureText(String text) {
        tvSure.setText(text);
    }

    public void setSureText(int resId) {
        tvSure.setText(resId);
    }

    public void setCancelText(int resId) {
        tvCancel.setText(resId);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setUnitText(String text) {
        tvUnit.setText(text);
    }

    public void setUnitText(int resId) {
        tvUnit.setText(resId);
    }

    public void setInputType(int type) {
        etInput.setInputType(type);
    }

    public void setInputText(String text) {
        etInput.setText(text);
        // Moves the cursor after the last character so that typing continues the preset text.
        etInput.setSelection(etInput.length());
    }

    public void show() {
        // The isShowing check turns a repeated show call into a no-op.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Casts the context to Activity to find the focused view, so the dialog must be built with an
     * Activity context. When no view has focus, nothing is hidden.
     */
    protected void hideSoftInput() {
        View view = ((Activity)context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public interface OnButtonClickListener {
        void onSureClickListener(String inputText);
        void onCancelClickListener();
    }
}
