/*
 * Holds the icon, name, top image and progress bar of one item view, found once by id. Each cast
 * assumes the layout gives that id the matching type.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDCallMultiHolder {
    public ImageView ivIcon;
    public TextView tvName;
    public ImageView ivTop;
    public ProgressBar progressBar;

    public QDCallMultiHolder(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ivTop = (ImageView) convertView.findViewById(R.id.iv_top);
        progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
    }
}
