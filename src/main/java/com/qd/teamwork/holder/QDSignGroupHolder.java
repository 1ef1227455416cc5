/*
 * Holds three text views for name, time and location, found by id under the given view once, so
 * callers can fill them without a new search.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSignGroupHolder {

    public TextView tvName;
    public TextView tvTime;
    public TextView tvLocation;

    public QDSignGroupHolder(View contentView){
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
        tvLocation = (TextView)contentView.findViewById(R.id.tv_location);
    }
}
