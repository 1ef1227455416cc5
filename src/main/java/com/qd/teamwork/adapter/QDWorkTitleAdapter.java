/*
 * Lists portal titles and shows a check mark beside the row whose position equals the index given
 * at construction. The index has no setter, so moving the mark needs a new adapter. The inner
 * Holder caches each row's two child views in the view tag.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.model.QDPortal;
import com.qd.teamwork.R;

import java.util.List;

public class QDWorkTitleAdapter extends BaseAdapter {

    private List<QDPortal> data;
    private Context context;
    /**
     * Position of the row that gets the check mark.
     */
    private int index;

    public QDWorkTitleAdapter(Context context, List<QDPortal> data, int index) {
        this.data = data;
        this.context = context;
        this.index = index;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public QDPortal getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // New rows look up their views once and store them in the tag; recycled rows read them
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_title, null);
            holder = new Holder();
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_select);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();

        holder.tvName.setText(data.get(position).getTitle());
        // The else branch matters because a recycled row may still show the mark from another
        // position.
        if (position == index) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * View cache for one row, filled in getView.
     */
    public class Holder{
        ImageView ivSelected;
        TextView tvName;
    }


}
