/*
 * Backs a grid of chosen apps, each showing an icon and name from a JsonArray, plus a trailing add
 * cell while fewer than eight are present. setArray swaps the data and refreshes, and getArray
 * hands back the current array.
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
import com.qd.teamwork.holder.QDAppPortalHolder;
import com.qd.teamwork.utils.GlideEngine;

public class QDAppCustomAdapter extends BaseAdapter {
    private Context context;
    private JsonArray array;

    public QDAppCustomAdapter(Context context, JsonArray array) {
        this.context = context;
        this.array = array;
    }

    public void setArray(JsonArray selectApps) {
        this.array = selectApps;
        notifyDataSetChanged();
    }

    public JsonArray getArray() {
        return array;
    }

    @Override
    public int getCount() {
        // With 5 apps the count is 6 and position 5 is the add cell; at 8 or more no add cell
        // appears. The array must be non-null.
        if (array.size() < 8){
            return array.size() + 1;
        }
        return array.size();
    }

    /**
     * Valid only for positions below array.size(), not for the add cell.
     */
    @Override
    public JsonObject getItem(int position) {
        return array.get(position).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDAppPortalHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_portal, null);
            holder = new QDAppPortalHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDAppPortalHolder) convertView.getTag();
        }

        // Positions past the data show the add drawable with an empty name; both branches
        // overwrite whatever a recycled cell held.
        if (position >= array.size()){
            GlideEngine.getInstance().loadResId(context,R.drawable.ic_app_custom_add,holder.ivIcon);
            holder.tvName.setText("");
        }else {
            JsonObject object = array.get(position).getAsJsonObject();
            GlideEngine.getInstance().loadWithUrl(context, object.get("mobile_icon").getAsString(), holder.ivIcon);
            holder.tvName.setText(object.get("name").getAsString());
        }
        return convertView;
    }
}
