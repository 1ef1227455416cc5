/*
 * Looks up title, content and info text views plus arrow and line images under one view in the
 * constructor and holds them in public fields for callers to set.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDUserDetailHolder {

    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvInfo;
    public ImageView ivArrow;
    public ImageView ivLine;

    public QDUserDetailHolder(View contentView){
        tvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        tvContent = (TextView)contentView.findViewById(R.id.tv_content);
        tvInfo = (TextView)contentView.findViewById(R.id.tv_info);
        ivArrow = (ImageView)contentView.findViewById(R.id.iv_arrow);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
    }
}
