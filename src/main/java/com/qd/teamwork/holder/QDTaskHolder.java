/*
 * Collects a check image and five text views, name, status, executor, time and count, from a given
 * view in its constructor and exposes them as public fields.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDTaskHolder {

    public ImageView ivCheck;
    public TextView tvName;
    public TextView tvStatus;
    public TextView tvExecutor;
    public TextView tvTime;
    public TextView tvCount;

    /**
     * A view of the wrong widget type under any of these ids makes construction throw
     * ClassCastException.
     */
    public QDTaskHolder(View contentView){
        ivCheck = (ImageView)contentView.findViewById(R.id.iv_check);
        tvName = (TextView)contentView.findViewById(R.id.tv_name);
        tvStatus = (TextView)contentView.findViewById(R.id.tv_status);
        tvExecutor = (TextView)contentView.findViewById(R.id.tv_executor);
        tvTime = (TextView)contentView.findViewById(R.id.tv_time);
        tvCount = (TextView) contentView.findViewById(R.id.tv_count);
    }
}
