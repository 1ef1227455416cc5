/*
 * Resolves seven child views, one text view and six images, from the given view once and exposes
 * them as public fields for later updates.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSelfInfoHolder {

    public ImageView ivIcon;
    public TextView tvName;
    public ImageView ivArrow;
    public ImageView ivFunc;
    public ImageView ivLine;
    public ImageView ivImg;
    public ImageView ivPoint;

    /**
     * Each lookup searches the whole subtree of contentView, and a matching id of the wrong widget
     * type makes its cast throw here.
     */
    public QDSelfInfoHolder(View contentView){
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        ivArrow = (ImageView)contentView.findViewById(R.id.iv_arrow);
        ivFunc = (ImageView)contentView.findViewById(R.id.iv_func);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
        ivImg = (ImageView)contentView.findViewById(R.id.iv_img);
        ivPoint = (ImageView)contentView.findViewById(R.id.iv_point);
    }
}
