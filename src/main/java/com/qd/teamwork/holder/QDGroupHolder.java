/*
 * Holds the icon, name and divider of one company or group row, found once by id; the divider is
 * kept as a plain View.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：企业、群组holder
 */
public class QDGroupHolder {
    public ImageView ivIcon;
    public TextView tvName;
    public View viewLine;

    public QDGroupHolder(View convertView){
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        viewLine = convertView.findViewById(R.id.view_line);
    }
}
