/*
 * Holds the icon, name, info text, content layout, divider, more button and progress bar of one
 * folder or file row.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 描述：云盘文件夹holder
 */
public class QDCloudHolder {
    /**
     * Leaves every field null; only the View constructor below fills them.
     */
    public QDCloudHolder() {
    }

    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvInfo;
    public LinearLayout llContentLayout;
    public ImageView ivLine;
    public ImageView ivMore;

    public ProgressBar progressBar;

    public QDCloudHolder(View convertView) {
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
        ivMore = (ImageView) convertView.findViewById(R.id.iv_more);

        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
        llContentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);

        // The progress bar uses the id pb_item_progress, which does not follow the other fields'
        // naming, so the layout must use that id.
        progressBar = (ProgressBar) convertView.findViewById(R.id.pb_item_progress);
    }
}
