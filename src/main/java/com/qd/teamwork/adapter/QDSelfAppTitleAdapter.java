/*
 * Shows one title row per string key in a ListView, with each row's text looked up in a
 * key-to-label map. A selection image appears only on the row whose position equals the index
 * fixed at construction. Rows are recycled by storing a Holder in the view's tag.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

import java.util.List;
import java.util.Map;

public class QDSelfAppTitleAdapter extends BaseAdapter {
    private List<String> data;
    private Context context;
    /**
     * Position of the row that shows the selection image. It is fixed when the adapter is built
     * and has no setter, so showing a different selection needs a new adapter.
     */
    private int index;
    /**
     * Maps each key in data to its shown label; a key with no entry makes map.get return null for
     * that row's text.
     */
    private Map<String, String> map;

    public QDSelfAppTitleAdapter(Context context, List<String> data, int index, Map<String, String> map) {
        this.data = data;
        this.context = context;
        this.index = index;
        this.map = map;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_work_title, null);
            holder = new Holder();
            holder.ivSelected = v.findViewById(R.id.iv_select);
            holder.tvName = v.findViewById(R.id.tv_name);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        holder.tvName.setText(map.get(data.get(position)));
        // Both branches set visibility because a recycled view keeps whatever state its previous
        // row left behind.
        if (position == index) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        return v;
    }

    public class Holder {
        TextView tvName;
        ImageView ivSelected;
    }
}
