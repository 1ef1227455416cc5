/*
 * Shows selectable booking time slots, each drawn as free, selected, booked or expired.
 * setTimeList sets the rows and redraws, while the ban, used and selected setters only change
 * state, so they must be called before setTimeList or be followed by notifyDataSetChanged. Slot
 * strings are displayed with colons inserted.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSelectTimeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型描述：选择预约时间适配器
 */
public class QDSelectTimeAdapter extends BaseAdapter {
    private Context context;
    private List<String> timeList;
    private List<String> banTimeList;
    private List<String> usedTimeList;
    private List<String> selectedTimeList;

    public QDSelectTimeAdapter(Context context) {
        this.context = context;
        banTimeList = new ArrayList<>();
        usedTimeList = new ArrayList<>();
        selectedTimeList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (timeList == null) {
            return 0;
        }

        return timeList.size();
    }

    @Override
    public String getItem(int position) {
        return timeList.get(position);
    }

    /**
     * Returns -1 when the time is not in the list.
     */
    public int getPosition(String time) {
        return timeList.indexOf(time);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDSelectTimeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_select, null);
            holder = new QDSelectTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDSelectTimeHolder) convertView.getTag();
        }

        String time = timeList.get(position);

        // Cleared first so a recycled row does not keep a booked or expired note.
        holder.tvInfo.setText("");

        // Booked and expired slots show the banned icon and ignore selection; a slot in both lists
        // reads as booked.
        if (banTimeList.contains(time) || usedTimeList.contains(time)) {
            holder.ivCheck.setImageResource(R.mipmap.ic_rounded_banned);
            if (usedTimeList.contains(time)) {
                holder.tvInfo.setText(R.string.str_booked);
            } else {
                holder.tvInfo.setText(R.string.str_expired);
            }
        } else {
            if (selectedTimeList.contains(time)) {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
            }
        }

        StringBuilder timeStr = new StringBuilder(time);
        // The colon near the end goes in first so index 2 still points into the original digits;
        // e.g. "083000" becomes "0830:00" and then "08:30:00".
        timeStr.insert(time.length() - 2, ":");
        timeStr.insert(2, ":");

        holder.tvTime.setText(timeStr.toString());

        return convertView;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate; setUsedTimeList does the same,
     * while setSelectedTimeList replaces its contents.
     */
    public void setBanTimeList(List<String> list) {
        banTimeList.addAll(list);
    }

    public void setSelectedTimeList(List<String> list) {
        selectedTimeList.clear();
        selectedTimeList.addAll(list);
    }

    public void setUsedTimeList(List<String> list) {
        usedTimeList.addAll(list);
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
        notifyDataSetChanged();
    }
}
