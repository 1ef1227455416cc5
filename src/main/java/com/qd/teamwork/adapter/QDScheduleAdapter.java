/*
 * Renders a day's schedule entries with start and end times, title and creator. Times are clipped
 * to the day held in timeInMillis. Each row computes that day's midnight bounds in seconds, and
 * any entry that starts before or ends after the day shows 00:00 or 24:00 in place of its real
 * time. The creator line uses the schedule_from format string, with a fixed first-person word when
 * the creator is the logged-in user.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSchedule;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDScheduleHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.Calendar;
import java.util.List;

/*
 * 日程列表
 */
public class QDScheduleAdapter extends BaseAdapter {
    private Context context;
    private List<QDSchedule> dataList;
    private String strFrom;
    /**
     * Any moment inside the day being shown, in milliseconds. It must be set before rows are
     * drawn, because only the date part is used.
     */
    private long timeInMillis;

    public QDScheduleAdapter(Context context) {
        this.context = context;
        this.strFrom = context.getResources().getString(R.string.schedule_from);
    }

    public void setDataList(List<QDSchedule> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Swaps the entry at the position in place, keeping the list order.
     */
    public void replaceIndex(int position, QDSchedule schedule) {
        dataList.remove(position);
        dataList.add(position, schedule);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QDSchedule getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDScheduleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_schedule, null);
            holder = new QDScheduleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDScheduleHolder) convertView.getTag();
        }
        QDSchedule schedule = dataList.get(position);
        // The calendar is truncated to local midnight. Setting HOUR_OF_DAY to 24 then rolls over
        // to the next midnight, giving a [start, end) window in seconds to match the schedule's
        // second-based times.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long longStart = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        long longEnd = calendar.getTimeInMillis() / 1000;
        long startTime = schedule.getBeginTime();
        long endTime = schedule.getEndTime();
        // For example, an entry from 22:00 the day before until 09:00 on the shown day displays as
        // 00:00 to 09:00. An end exactly at the next midnight shows 24:00.
        if (startTime < longStart) {
            holder.tvStartTime.setText("00:00");
        } else {
            holder.tvStartTime.setText(QDDateUtils.longToString(startTime * 1000, "HH:mm"));
        }
        if (endTime < longEnd) {
            holder.tvEndTime.setText(QDDateUtils.longToString(endTime * 1000, "HH:mm"));
        } else {
            holder.tvEndTime.setText("24:00");
        }
        holder.tvTitle.setText(schedule.getName());
        // The creator id is compared to the logged-in user id case-insensitively.
        if (schedule.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            holder.tvDesc.setText(String.format(strFrom, "我"));
        } else {
            holder.tvDesc.setText(String.format(strFrom, schedule.getCreator().getName()));
        }
        return convertView;
    }
}
