/*
 * Holds the check box image, avatar, name, remove label and divider of one group member row. Each
 * is found once by id in the constructor, and any id missing from the layout leaves that field
 * null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDGroupMemberHolder {
    //选中框
    public ImageView ivCheck;
    //头像
    public ImageView ivIcon;
    //名称
    public TextView tvName;
    //剔除
    public TextView tvRemove;
    //线条
    public ImageView ivLine;

    public QDGroupMemberHolder(View convertView) {
        ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvRemove = (TextView) convertView.findViewById(R.id.tv_remove);
        ivLine = (ImageView) convertView.findViewById(R.id.iv_line);
    }
}
