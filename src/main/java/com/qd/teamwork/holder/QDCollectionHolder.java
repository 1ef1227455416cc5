/*
 * Holds the content frame, name and time views of one collection item, found once by id in the
 * constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 收藏
 */
public class QDCollectionHolder {
    public FrameLayout frameLayout;
    public TextView tvName;
    public TextView tvTime;

    public QDCollectionHolder(View convertView) {
        frameLayout = (FrameLayout) convertView.findViewById(R.id.fl_container_layout);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
    }
}
