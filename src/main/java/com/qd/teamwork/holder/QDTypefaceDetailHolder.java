/*
 * Stores an image, a title, a line and a point found under the given view, and because three of
 * the four are ImageViews the layout must match those types or a cast fails.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDTypefaceDetailHolder {

    public ImageView ivImg;
    public TextView tvTitle;
    public ImageView ivLine;
    public ImageView ivPoint;

    public QDTypefaceDetailHolder(View contentView){
        ivImg = (ImageView)contentView.findViewById(R.id.iv_img);
        tvTitle = (TextView)contentView.findViewById(R.id.tv_title);
        ivLine = (ImageView)contentView.findViewById(R.id.iv_line);
        ivPoint = (ImageView)contentView.findViewById(R.id.iv_point);
    }
}
