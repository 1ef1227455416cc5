/*
 * Holds the child views of one chat message item, found once by id in the constructor. These are
 * the container, loading and failure icons, title, time, avatar, name and status texts, a
 * CountdownView, the read point and check images, and a unit label. A layout that lacks an id
 * leaves that field null. A layout that gives an id a different widget type makes the cast throw.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.view.countdownview.CountdownView;

/**
 * 描述：聊天消息吧holder
 */
public class QDChatHolder {
    public FrameLayout containerLayout;
    public ImageView ivLoading;
    public TextView tvTitle;
    public TextView tvTime;
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvStatus;
    public ImageView ivFailed;
    public CountdownView countdownView;
    public ImageView ivReadPoint;
    public ImageView ivCheck;
    public TextView tvUnit;

    public QDChatHolder(View convertView) {
        containerLayout = (FrameLayout) convertView.findViewById(R.id.container_layout);
        ivLoading = (ImageView) convertView.findViewById(R.id.iv_loading);
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
        ivFailed = (ImageView) convertView.findViewById(R.id.iv_failed);
        // The CountdownView comes from this app's view package, so the layout must use that class
        // under view_count_down.
        countdownView = (CountdownView) convertView.findViewById(R.id.view_count_down);
        ivReadPoint = (ImageView) convertView.findViewById(R.id.iv_read_point);
        ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
    }
}
