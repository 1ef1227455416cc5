/*
 * Looks up the views of one view by id and keeps them in public fields: an icon, a name, a
 * subject, a time, a line, a point shown as text and as an image, and a disturb image.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDSessionHolder {

    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvSubject;
    public TextView tvTime;
    public View viewLine;
    public TextView tvPoint;
    public ImageView ivPoint;
    public ImageView ivDisturb;

    /**
     * Apart from viewLine, each result is cast, so the layout must give these ids the matching
     * TextView or ImageView type.
     */
    public QDSessionHolder(View contentView){
        ivIcon = (ImageView)contentView.findViewById(R.id.iv_icon);
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvSubject = (TextView)contentView.findViewById(R.id.tv_subject);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
        // Only a View is required here, so this id may be any view type.
        viewLine = contentView.findViewById(R.id.view_line);
        tvPoint = (TextView)contentView.findViewById(R.id.tv_point);
        ivPoint = (ImageView)contentView.findViewById(R.id.iv_point);
        ivDisturb = (ImageView)contentView.findViewById(R.id.iv_disturb);
    }
}
