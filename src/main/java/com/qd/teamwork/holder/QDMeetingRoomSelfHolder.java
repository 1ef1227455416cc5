/*
 * Holds the title, theme and time texts and the more button of one meeting room row, found once by
 * id in the constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 功能概述：会议室我预约的item
 */
public class QDMeetingRoomSelfHolder {
    /**
     * Three TextView fields are declared in one statement.
     */
    public TextView tvTitle, tvTheme, tvTime;
    public ImageView ivMore;

    public QDMeetingRoomSelfHolder(View convertView) {
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTheme = (TextView) convertView.findViewById(R.id.tv_theme);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        ivMore = (ImageView)convertView.findViewById(R.id.iv_more);
    }
}
