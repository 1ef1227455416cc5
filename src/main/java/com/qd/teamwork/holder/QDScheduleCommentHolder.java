/*
 * Holds the avatar, name, time, content, container and delete icon of one schedule comment item.
 * Each is found once by id in the constructor, and each cast assumes the layout gives that id the
 * matching widget type.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDScheduleCommentHolder {
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvContent;
    public LinearLayout llContainer;
    public ImageView ivDel;

    public QDScheduleCommentHolder(View view) {
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        ivDel = (ImageView) view.findViewById(R.id.iv_del);
    }

}
