/*
 * Finds an icon image and name, department and count text views inside one view and keeps them in
 * public fields, and any id that is absent leaves its field null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSummaryHolder {

    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvDept;
    public TextView tvCount;

    public QDSummaryHolder(View contentView){
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvDept = (TextView)contentView.findViewById(R.id.tv_dept);
        tvCount = (TextView)contentView.findViewById(R.id.tv_count);
    }
}
