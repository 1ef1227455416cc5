/*
 * Holds the title, description, icon and divider of one location row. Each is found once by id,
 * and an id absent from the layout leaves that field null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 定位
 */
public class QDGaodeLocationHolder {
    public TextView tvTitle;
    public TextView tvDesc;
    public ImageView ivIcon;
    public ImageView ivLine;

    public QDGaodeLocationHolder(View convertView) {
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
    }
}
