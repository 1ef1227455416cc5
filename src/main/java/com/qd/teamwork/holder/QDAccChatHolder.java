/*
 * Holds the time label and the content container of one chat item view, found by id once in the
 * constructor.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDAccChatHolder {
    public TextView tvMsgTime;
    public LinearLayout llContainerLayout;

    public QDAccChatHolder(View convertView) {
        // The generic findViewById infers TextView, so no cast is needed.
        tvMsgTime = convertView.findViewById(R.id.tv_acc_msg_time);
        llContainerLayout = (LinearLayout) convertView.findViewById(R.id.ll_acc_container);
    }
}
