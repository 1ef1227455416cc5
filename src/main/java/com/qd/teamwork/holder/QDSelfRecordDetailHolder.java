/*
 * Stores a title text, an info text and a line image found by id under one view, all looked up in
 * the constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSelfRecordDetailHolder {

    public TextView tvTitle;
    public TextView tvInfo;
    public ImageView ivLine;

    public QDSelfRecordDetailHolder(View contentView){
        tvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        tvInfo = (TextView)contentView.findViewById(R.id.tv_info);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
    }
}
