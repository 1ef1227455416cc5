/*
 * Finds an icon, title, description, arrow and line inside a given view and keeps the references
 * in public fields.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSearchRemoteHolder {

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvDesc;
    public ImageView ivArrow;
    public ImageView ivLine;

    /**
     * The view passed in must give these ids the matching widget types, or a cast fails at
     * construction.
     */
    public QDSearchRemoteHolder(View contentView){
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        tvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        tvDesc = (TextView)contentView.findViewById(R.id.tv_desc);
        ivArrow = (ImageView)contentView.findViewById(R.id.iv_arrow);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
    }
}
