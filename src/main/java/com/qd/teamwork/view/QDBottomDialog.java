/*
 * Builds a bottom sheet Dialog from a layout: the Builder collects context, texts, items,
 * listeners and the outside-touch flag, and the private constructor inflates the view, wires the
 * cancel row, styles the window and fills the title and rows. setTitle and setSelectList can also
 * be called after build to change what is shown. Item and cancel clicks dismiss the dialog before
 * their listener runs.
 */
package com.qd.teamwork.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * A menu that slides up from the bottom: an optional title, one row per item and a cancel row.
 * Clicking an item dismisses it and reports the item's text and position.
 */
public class QDBottomDialog {
    private final Context context;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final LinearLayout layoutItems;
    private final OnStringItemClickListener listener;

    /**
     * Only Builder.build calls this; setContext must have been called, since the inflater is taken
     * from that context.
     */
    private QDBottomDialog(final Builder builder) {
        context = builder.context;
        listener = builder.listener;
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_dialog, null);
        tvTitle = view.findViewById(R.id.tv_title);
        layoutItems = view.findViewById(R.id.layout_container);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // An empty or missing cancel text keeps the layout's own text.
        if (!TextUtils.isEmpty(builder.cancelText)) {
            tvCancel.setText(builder.cancelText);
        }
        // The click reads dialog, which is assigned below; that works because clicks come only
        // after construction ends. Only this row calls cancelListener, not a touch outside or the
        // back key.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.cancelListener != null) {
                    builder.cancelListener.onCancel();
                }
            }
        });
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        // dismissOutside is false unless set, so by default a touch outside does not close the
        // menu.
        dialog.setCanceledOnTouchOutside(builder.dismissOutside);
        // Window styling is skipped when the dialog has no window: bottom gravity, full width,
        // height of its content and the push animation.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.Animations_BottomPush);
        }
        setTitle(builder.title);
        setSelectList(builder.selectList);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setSelectList(String... items) {
        // Clears earlier rows first, so a second call replaces the items; null leaves the menu
        // with only the cancel row.
        layoutItems.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            // Per-row copies of the text and index, so each click reports its own item, e.g. the
            // second of {"Copy", "Delete"} gives ("Delete", 1).
            final int position = i;
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bottom_dialog, layoutItems, false);
            tv.setText(item);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            layoutItems.addView(tv);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String cancelText;
        private String[] selectList;
        private boolean dismissOutside;
        private OnStringItemClickListener listener;
        private OnCancelListener cancelListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSelectList(String... selectList) {
            this.selectList = selectList;
            return this;
        }

        public Builder setDismissOutside(boolean dismissOutside) {
            this.dismissOutside = dismissOutside;
            return this;
        }

        public Builder setOnStringItemClickListener(OnStringItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelClickListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public QDBottomDialog build() {
            return new QDBottomDialog(this);
        }
    }

    public interface OnStringItemClickListener {
        void onItemClick(String item, int position);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
