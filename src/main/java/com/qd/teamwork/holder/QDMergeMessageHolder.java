/*
 * Holds the time, avatar, name and content frame of one merged message item. Each is found once by
 * id from the view given to the constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDMergeMessageHolder {
    public TextView tvTime;
    public ImageView ivIcon;
    public TextView tvName;
    public FrameLayout flContainer;

    public QDMergeMessageHolder(View view){
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
    }
}
