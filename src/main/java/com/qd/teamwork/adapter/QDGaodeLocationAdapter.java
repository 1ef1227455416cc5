/*
 * Shows AMap PoiItem results, each with its title and snippet, and marks one chosen row by showing
 * its icon. The chosen position lives in index, which starts at 0, so the first result is marked
 * until setIndex is called. getIndex returns the PoiItem at that position, or null when the list
 * is null or too short.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.core.PoiItem;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGaodeLocationHolder;

import java.util.List;

public class QDGaodeLocationAdapter extends BaseAdapter {

    private Context context;
    private List<PoiItem> itemList;
    /**
     * Position of the marked row; setIndex does not check it against the list size.
     */
    private int index = 0;

    public QDGaodeLocationAdapter(Context context, List<PoiItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGaodeLocationHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gaode_location, null);
            holder = new QDGaodeLocationHolder(view);
            view.setTag(holder);
        } else {
            holder = (QDGaodeLocationHolder) view.getTag();
        }

        PoiItem poiItem = itemList.get(position);
        holder.tvTitle.setText(poiItem.getTitle());
        holder.tvDesc.setText(poiItem.getSnippet());
        // Only the row at index shows the icon; every other row is set to GONE, which also clears
        // a mark left on a recycled view.
        if (position == index) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
        }
        return view;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * With three items and index 3, size 3 is not greater than 3, so null is returned.
     */
    public PoiItem getIndex() {
        if (itemList != null){
            if (itemList.size() > index) return itemList.get(index);
        }
        return null;
    }

    /**
     * Does not call notifyDataSetChanged, and index is kept as is, so the new items appear after
     * setIndex or another refresh.
     */
    public void setItemList(List<PoiItem> itemList) {
        this.itemList = itemList;
    }


}
