/*
 * Shows a list of people for a meeting-room booking, reading each row's id, name and avatar from
 * Gson objects in a JsonArray. It reuses the group-member row layout with its own view holder.
 * setDataList swaps in a new array and refreshes, and the list is empty until then.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

public class QDMeetingRoomReserveAdapter extends BaseAdapter {

    private Context context;
    private JsonArray dataList;

    public QDMeetingRoomReserveAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(JsonArray dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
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
        // No item object is exposed, so callers index the JsonArray themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member, null);
            holder = new Holder();
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.tvName = convertView.findViewById(R.id.tv_name);

            // The holder is stored as the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        JsonObject jsonObject = dataList.get(position).getAsJsonObject();
        // The name is read once, passed to the icon loader and shown as the label. Each element
        // needs "id", "name" and "avatar" keys.
        String name = jsonObject.get("name").getAsString();
        GlideEngine.getInstance().loadUserIcon(context, jsonObject.get("id").getAsString(),
                name, jsonObject.get("avatar").getAsString(), holder.ivIcon);
        holder.tvName.setText(name);

        return convertView;
    }

    public class Holder {
        ImageView ivIcon;
        TextView tvName;
    }
}
