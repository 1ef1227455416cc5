/*
 * Looks up six child views of a given view by resource id and stores them in public fields, so
 * callers can reach them later without repeating the search.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDScheduleHolder {

    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvTitle;
    public TextView tvDesc;
    public ImageView ivTopLine;
    public ImageView ivBottomLine;

    /**
     * Each cast throws ClassCastException if the view found has another type, and an id that is
     * not in the tree leaves its field null.
     */
    public QDScheduleHolder(View contentView){
        tvStartTime = (TextView)contentView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView)contentView.findViewById(R.id.tv_end_time);
        tvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        tvDesc = (TextView)contentView.findViewById(R.id.tv_desc);
        ivTopLine = (ImageView)contentView.findViewById(R.id.iv_top_line);
        ivBottomLine = (ImageView)contentView.findViewById(R.id.iv_bottom_line);
    }
}
