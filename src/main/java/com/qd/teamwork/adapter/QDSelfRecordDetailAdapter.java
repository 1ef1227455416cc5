/*
 * Shows a fixed list of JsonObjects, each with a title and an info string, as ListView rows. The
 * list is given once at construction. Each row's divider line is hidden on the last row only.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSelfRecordDetailHolder;

import java.util.List;

public class QDSelfRecordDetailAdapter extends BaseAdapter {
    private Context context;
    private List<JsonObject> dataList;

    public QDSelfRecordDetailAdapter(Context context, List<JsonObject> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads its row data straight from dataList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDSelfRecordDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_record_detail, null);
            holder = new QDSelfRecordDetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDSelfRecordDetailHolder) convertView.getTag();
        }
        JsonObject item = dataList.get(position);
        // Both title and info are read without a has() check, so every item needs both keys.
        holder.tvTitle.setText(item.get("title").getAsString());
        holder.tvInfo.setText(item.get("info").getAsString());
        // INVISIBLE rather than GONE hides the last row's line but keeps its space in the layout;
        // the other branch restores it on recycled rows.
        if (position == getCount() - 1) {
            holder.ivLine.setVisibility(View.INVISIBLE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
