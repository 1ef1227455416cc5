/*
 * Holds the icon, name, time, completion label, container and divider of one item view. Each is
 * found once by id in the constructor, and each cast assumes the layout gives that id the matching
 * widget type.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：订阅号holder
 */
public class QDAppHolder {
    public LinearLayout llContainer;
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvComplete;
    public ImageView ivLine;

    public QDAppHolder(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
        tvComplete = (TextView) convertView.findViewById(R.id.tv_complete);
        // The generic findViewById infers ImageView here instead of using an explicit cast.
        ivLine = convertView.findViewById(R.id.iv_line);
    }
}
