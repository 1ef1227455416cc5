/*
 * Holds the content text and check image of one quick reply row, found once by id in the
 * constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * Describe: 快捷回复holder
 */
public class QDQuickReplyHolder {
    public TextView tvContent;
    public ImageView ivCheck;

    public QDQuickReplyHolder(View view){
        ivCheck = (ImageView)view.findViewById(R.id.iv_check);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }
}
