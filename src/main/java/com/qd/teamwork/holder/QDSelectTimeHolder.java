/*
 * Holds the check image and two text views found by id under one view, so a caller can set them
 * without calling findViewById again.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSelectTimeHolder {

    public ImageView ivCheck;
    public TextView tvTime;
    public TextView tvInfo;

    public QDSelectTimeHolder(View contentView){
        ivCheck = (ImageView)contentView.findViewById(R.id.iv_check);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
        tvInfo = (TextView)contentView.findViewById(R.id.tv_info);
    }
}
