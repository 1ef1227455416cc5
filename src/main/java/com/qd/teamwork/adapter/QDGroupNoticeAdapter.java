/*
 * Shows group notices in a ListView, reusing QDGroupFileHolder with the item_group_notice layout
 * and filling only its name and sender fields. addDataStart puts new notices at the front and
 * deletePosition removes one by index; each change is followed by notifyDataSetChanged.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDGroupNotice;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupFileHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.List;

public class QDGroupNoticeAdapter extends BaseAdapter {

    private List<QDGroupNotice> dataList;
    private Context context;

    public QDGroupNoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QDGroupNotice getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupFileHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_notice, null);
            holder = new QDGroupFileHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupFileHolder) convertView.getTag();
        }

        QDGroupNotice notice = dataList.get(position);
        holder.tvName.setText(notice.getNotice());
        // Joins the creator name and time with two spaces; createTime is taken as seconds,
        // converted to milliseconds and formatted as yy/MM/dd HH:mm.
        holder.tvSenderName.setText(notice.getCreaterName() + "  " + QDDateUtils.longToString(notice.getCreateTime() * 1000L, "yy/MM/dd HH:mm"));
        return convertView;
    }

    public void setDataList(List<QDGroupNotice> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addDataStart(QDGroupNotice notice) {
        // A null list is replaced by a new one holding just this notice; otherwise the notice is
        // inserted at index 0 so the newest comes first.
        if (dataList == null) {
            dataList = new ArrayList<>();
            dataList.add(notice);
        } else {
            dataList.add(0, notice);
        }
        notifyDataSetChanged();
    }

    public void deletePosition(int position) {
        // dataList must be set and position must be valid, otherwise List.remove throws.
        dataList.remove(position);
        notifyDataSetChanged();
    }

}
