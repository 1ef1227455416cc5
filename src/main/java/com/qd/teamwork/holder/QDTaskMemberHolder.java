/*
 * Keeps the icon, line, name, status and time views of one view, each found once by id, so a
 * caller can update them many times without new lookups.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDTaskMemberHolder {

    public ImageView ivIcon;
    public ImageView ivLine;
    public TextView tvName;
    public TextView tvStatus;
    public TextView tvTime;

    public QDTaskMemberHolder(View contentView){
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvStatus = (TextView)contentView.findViewById(R.id.tv_status);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
    }
}
