/*
 * Holds the name, hint, switch, arrow, info text, info image and divider views of one settings
 * row, found once by id.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * 聊天设置holder
 */
public class QDChatSettingHolder {
    //名称和提示信息
    public TextView tvName;
    public TextView tvHint;

    //箭头和开关
    public Switch mSwitch;
    public ImageView ivArrow;
    public TextView tvInfo;
    public ImageView ivInfo;

    //分隔线
    public ImageView ivLine;


    /**
     * Every field is looked up whatever the row type, so rows whose layout lacks a switch or an
     * arrow get null for those fields.
     */
    public QDChatSettingHolder(View convertView) {
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvHint = (TextView) convertView.findViewById(R.id.tv_hint);
        ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
        mSwitch = (Switch) convertView.findViewById(R.id.self_switch);
        ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
        tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
        ivInfo = (ImageView) convertView.findViewById(R.id.iv_info);
    }
}
