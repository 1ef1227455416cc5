/*
 * Binds one activity-attendance row per RowsBean: the start time, the title passed through
 * DataHelp.getHtmlValue, and the present, leave and absent counts as text.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance;

import android.content.Context;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

/**
 * 活动出勤
 */

public class ActAttendanceAdapter extends CommonAdapter<ActattendanceResp.RowsBean> {
    /**
     * Only the context and the row layout are given here; no data list is passed in.
     */
    public ActAttendanceAdapter(Context context) {
        super(context, R.layout.recycler_item_act_attendance);
    }

    @Override
    protected void convert(ViewHolder holder, ActattendanceResp.RowsBean data, int position) {
        holder.setText(R.id.act_attendance_timeTv,data.getActBegintime());
        holder.setText(R.id.act_attendance_titleTv, DataHelp.getHtmlValue(data.getActMastitle()));
        // Adding "" turns each count into a string for setText. For a present count of 12, the
        // view shows "12".
        holder.setText(R.id.act_attendance_attendanceNumTv,data.getPresentCount()+"");
        holder.setText(R.id.act_attendance_leaveNumTv,data.getLeaveCount()+"");
        holder.setText(R.id.act_attendance_absenceNumTv,data.getAbsentCount()+"");
    }
}
