/*
 * View holder for one sign-in row. The constructor finds the row's two image views and five text
 * views once, so a list adapter reusing the row view can set text and images directly. Each field
 * is bound to the layout id of the same meaning.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * One field sign-in record: who, where, when, note, receivers and the first photo.
 */
public class QDSignHolder {

    public ImageView ivItemIcon;
    public TextView tvItemName;
    public TextView tvItemAddress;
    public TextView tvItemTime;
    public TextView tvItemNote;
    public TextView tvItemReveivers;
    public ImageView ivItemImg;

    public QDSignHolder(View view) {
        ivItemIcon = view.findViewById(R.id.iv_item_icon);
        tvItemName = view.findViewById(R.id.tv_item_name);
        tvItemAddress = view.findViewById(R.id.tv_item_address);
        tvItemTime = view.findViewById(R.id.tv_item_time);
        tvItemNote = view.findViewById(R.id.tv_item_note);
        tvItemReveivers = view.findViewById(R.id.tv_item_receivers);
        ivItemImg = view.findViewById(R.id.iv_item_img);
    }
}
