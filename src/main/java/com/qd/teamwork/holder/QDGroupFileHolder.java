/*
 * Holds the file name, sender name, time, size, file icon and divider of one group file row. Each
 * is found once by id in the constructor, and each cast assumes the matching widget type in the
 * layout.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：群文件holder
 */
public class QDGroupFileHolder {
    public TextView tvName;
    public TextView tvSenderName;
    public TextView tvTime;
    public TextView tvSize;
    public ImageView ivIcon;
    public ImageView ivLine;

    public QDGroupFileHolder(View convertView) {
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvSenderName = (TextView) convertView.findViewById(R.id.tv_sender_name);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        tvSize = (TextView) convertView.findViewById(R.id.tv_size);

        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
    }
}
