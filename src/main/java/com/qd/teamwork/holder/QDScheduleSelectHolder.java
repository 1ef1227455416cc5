/*
 * Stores the name text, tick image and line image found under one view, each looked up once in the
 * constructor and read through public fields.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDScheduleSelectHolder {

    public TextView tvName;
    public ImageView ivTick;
    public ImageView ivLine;

    public QDScheduleSelectHolder(View contentView){
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        ivTick = (ImageView)contentView.findViewById(R.id.iv_tick);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
    }
}
