/*
 * Lists meetings with a title, host, start time and a status taken from the current clock. Each
 * row compares the device time in seconds with the meeting's start and end times. The status is
 * therefore recomputed on every bind, and changes on screen only when rows are redrawn.
 * setModelList replaces the whole list and refreshes.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDMeetingModel;
import com.qd.teamwork.holder.QDMeetingListHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.List;

public class QDMeetingListAdapter extends BaseAdapter {

    private Context context;

    private List<QDMeetingModel> modelList;

    public QDMeetingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (modelList == null) {
            return 0;
        }
        return modelList.size();
    }

    @Override
    public QDMeetingModel getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QDMeetingListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting, null);
            holder = new QDMeetingListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDMeetingListHolder) convertView.getTag();
        }

        QDMeetingModel model = modelList.get(position);
        holder.tvItemTitle.setText(model.getTitle());
        // Expects every meeting to have a creator; the host label prefix is followed by the
        // creator's name.
        holder.tvItemSubname.setText("主持人: " + model.getCreator().getName());
        // Start times are held in seconds, so they are scaled to milliseconds for the date
        // formatter.
        holder.tvItemTime.setText(QDDateUtils.getChatMsgTime(context, model.getStartTime() * 1000L));
        // Despite its name, this value is the current time in seconds, matching the units of
        // getStartTime and getEndTime.
        long timeInMillis = System.currentTimeMillis() / 1000;
        // Example: with start 1000 and end 2000, a time of 999 shows not started and 2001 shows
        // ended. Times from 1000 to 2000 inclusive show in progress in blue, while the other two
        // states use grey.
        if (timeInMillis < model.getStartTime()) {
            holder.tvItemStatus.setText("未开始");
            holder.tvItemStatus.setTextColor(Color.parseColor("#666666"));
        } else if (timeInMillis > model.getEndTime()) {
            holder.tvItemStatus.setText("已结束");
            holder.tvItemStatus.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvItemStatus.setText("进行中");
            holder.tvItemStatus.setTextColor(Color.parseColor("#0099FF"));
        }

        return convertView;
    }

    public void setModelList(List<QDMeetingModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }
}
