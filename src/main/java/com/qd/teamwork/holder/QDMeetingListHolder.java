/*
 * View holder for one meeting list row. The constructor finds the four text views once, so an
 * adapter that reuses convertView can fill them again without repeated findViewById lookups.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * One row of the meeting list: title, host, start time and state.
 */
public class QDMeetingListHolder {

    public TextView tvItemTitle;
    public TextView tvItemSubname;
    public TextView tvItemTime;
    public TextView tvItemStatus;

    public QDMeetingListHolder(View convertView) {
        tvItemTitle = convertView.findViewById(R.id.tv_item_title);
        tvItemSubname = convertView.findViewById(R.id.tv_item_subname);
        tvItemTime = convertView.findViewById(R.id.tv_item_time);
        tvItemStatus = convertView.findViewById(R.id.tv_item_status);
    }
}
