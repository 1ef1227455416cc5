/*
 * Shows meeting participants from a Gson JsonArray, one row per element with an avatar and a name.
 * Each element must be an object with "id", "name" and "avatar" string fields. All three go to the
 * shared image loader, and the name also fills the label. The array is set only in the constructor
 * and kept as given, so changes to it need a manual refresh.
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

public class QDMeetingMemberAdapter extends BaseAdapter {

    private Context context;
    private JsonArray array;

    public QDMeetingMemberAdapter(Context context, JsonArray array) {
        this.context = context;
        this.array = array;
    }

    @Override
    public int getCount() {
        if (array == null) {
            return 0;
        }
        return array.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item object, so callers that need a participant must read the JsonArray
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QDGroupMemberHolder qdGroupMemberHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            qdGroupMemberHolder = new QDGroupMemberHolder(convertView);
            convertView.setTag(qdGroupMemberHolder);
        }else{
            qdGroupMemberHolder = (QDGroupMemberHolder) convertView.getTag();
        }

        // Gson's get returns null for a missing key, and the getAsString call that follows would
        // then fail. Every element therefore needs all three keys.
        JsonObject jsonObject = array.get(position).getAsJsonObject();
        GlideEngine.getInstance()
                .loadUserIcon(context,
                        jsonObject.get("id").getAsString(),
                        jsonObject.get("name").getAsString(),
                        jsonObject.get("avatar").getAsString(),
                        qdGroupMemberHolder.ivIcon);

        qdGroupMemberHolder.tvName.setText(jsonObject.get("name").getAsString());
        return convertView;
    }
}
