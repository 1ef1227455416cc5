/*
 * Lists comment members from a Gson JsonArray and shows each member's avatar and name in an
 * item_contact_user row. Each element must be an object whose id, name and avatar are present as
 * strings, because getAsString is called on each of them without checks. setDataList swaps in a
 * new array and rebinds.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

public class QDCommentMembersAdapter extends BaseAdapter {

    private Context context;
    private JsonArray dataList;

    public QDCommentMembersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupMemberHolder holder;
        // The holder is kept in the row's tag, so a recycled row skips building it again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) convertView.getTag();
        }

        JsonObject jsonObject = dataList.get(position).getAsJsonObject();
        // The id, name and avatar are read as strings and passed to GlideEngine together with the
        // target image view.
        GlideEngine.getInstance().loadUserIcon(context, jsonObject.get("id").getAsString(),
                jsonObject.get("name").getAsString(), jsonObject.get("avatar").getAsString(), holder.ivIcon);

        holder.tvName.setText(jsonObject.get("name").getAsString());
        return convertView;
    }

    public void setDataList(JsonArray dataList) {
        this.dataList = dataList;
        QDCommentMembersAdapter.this.notifyDataSetChanged();
    }
}
