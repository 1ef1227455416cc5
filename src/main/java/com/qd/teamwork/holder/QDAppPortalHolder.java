/*
 * Holds the icon, name, count and point views of one list row, found once by id. A layout without
 * one of these ids leaves that field null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：公众号聚合列表holder
 */
public class QDAppPortalHolder {
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvCount;
    public TextView tvPoint;

    public QDAppPortalHolder(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvCount = (TextView) convertView.findViewById(R.id.tv_count);
        tvPoint = (TextView) convertView.findViewById(R.id.tv_point);
    }
}
