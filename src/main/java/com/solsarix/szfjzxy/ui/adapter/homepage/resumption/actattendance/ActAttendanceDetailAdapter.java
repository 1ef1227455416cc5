/*
 * Binds one sign-in detail row per RowsBean: name, organisation, sign-in address with a "签到位置:"
 * prefix, and sign-in time. The organisation view is shown only when the organisation is
 * non-empty.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance;

import android.content.Context;
import android.text.TextUtils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

public class ActAttendanceDetailAdapter extends CommonAdapter<ActattendanceDetailResp.RowsBean> {

    public ActAttendanceDetailAdapter(Context context) {
        super(context, R.layout.recycler_item_act_attendance_detail);
    }
    @Override
    protected void convert(ViewHolder holder, ActattendanceDetailResp.RowsBean item, int position) {
        holder.setText(R.id.act_attendance_detail_nameTv, item.getPsnName());
        // TextUtils.isEmpty is true for both null and "", so either one hides the organisation
        // view.
        if (TextUtils.isEmpty(item.getOrgName())) {
            holder.setVisible(R.id.act_attendance_detail_circlesTv, false);//没有就隐藏
        } else {
            // The view is made visible again in this branch because rows are recycled. A row
            // hidden once would otherwise stay hidden for a later item that has an organisation.
            holder.setVisible(R.id.act_attendance_detail_circlesTv, true);
            holder.setText(R.id.act_attendance_detail_circlesTv, item.getOrgName());
        }
        // The prefix is always added, so an address of "会议室" shows as "签到位置:会议室".
        holder.setText(R.id.act_attendance_detail_addressTv, "签到位置:" + item.getPrtAddr());
        holder.setText(R.id.act_attendance_detail_telnumTv, item.getPrtTime());
    }

}
