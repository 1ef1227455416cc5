/*
 * Holds the location, time and note texts and the image of one record row. Each is found once by
 * id, and a layout without one of them leaves that field null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDRecordHolder {
    public TextView tvLocation;
    public TextView tvTime;
    public TextView tvNote;
    public ImageView ivImg;

    public QDRecordHolder(View convertView) {
        tvLocation = (TextView) convertView.findViewById(R.id.tv_location);
        tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        tvNote = (TextView) convertView.findViewById(R.id.tv_note);

        ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
    }
}
