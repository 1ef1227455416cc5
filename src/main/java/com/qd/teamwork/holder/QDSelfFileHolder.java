/*
 * Keeps the name, time, size, icon and line views of one view after a single lookup each in the
 * constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSelfFileHolder {

    public TextView tvName;
    public TextView tvTime;
    public TextView tvSize;
    public ImageView ivIcon;
    public ImageView ivLine;

    /**
     * Any field stays null when the given view does not contain its id.
     */
    public QDSelfFileHolder(View contentView){
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
        tvSize = (TextView)contentView.findViewById(R.id.tv_size);
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
    }
}
