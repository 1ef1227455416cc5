/*
 * Holds the icon, name, subject and func text views plus a divider for one application row. Each
 * is found once by id in the constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：应用holder
 */
public class QDApplicationHolder {
    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvSubject;
    public TextView tvFunc;
    public View viewLine;

    public QDApplicationHolder(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvSubject = (TextView) convertView.findViewById(R.id.tv_subject);
        // Kept as a plain View, so the divider may be any widget type in the layout.
        viewLine = convertView.findViewById(R.id.view_line);
        tvFunc = (TextView) convertView.findViewById(R.id.tv_func);
    }
}
