/*
 * Builds a wait dialog from the shared loading layout that a touch outside does not cancel; the
 * Builder holds the message and writes it into the layout's text view once the dialog exists.
 */
package com.solsarix.szfjzxy.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;

/**
 * A wait dialog with a message ("加载中..."), built by its Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_style1);
        // The content view must be set here, before create looks up loading_msg_tv in it.
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context context;
        /**
         * Empty by default, so create without setMessage shows no text.
         */
        private String message = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            ((TextView) dialog.findViewById(R.id.loading_msg_tv)).setText(message);
            return dialog;
        }
    }
}
