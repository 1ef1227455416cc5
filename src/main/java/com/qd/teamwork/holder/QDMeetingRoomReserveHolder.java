/*
 * Holds the title and the TimeStatisticsView of one meeting room row, found once by id; the layout
 * must use that custom view under time_statistics.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.view.TimeStatisticsView;

/**
 * 功能概述：会议室预约item
 */
public class QDMeetingRoomReserveHolder {
    public TextView tvTitle;
    public TimeStatisticsView timeStatisticsView;

    public QDMeetingRoomReserveHolder(View convertView) {
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        timeStatisticsView = (TimeStatisticsView) convertView.findViewById(R.id.time_statistics);
    }
}
