/*
 * Lists string options as rows, each with a title, an optional colour swatch from a parallel
 * colour array, a marker on the selected index and a divider under every row but the last. The
 * selected index is set at construction or through setPoint, which does not redraw by itself. The
 * caller must call notifyDataSetChanged afterwards.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDTypefaceDetailHolder;

public class QDTypefaceDetailAdapter extends BaseAdapter {

    private Context context;
    private String data[];
    /**
     * Parallel to data; entries must be strings that Color.parseColor accepts and at least as many
     * as data when present.
     */
    private String color[];
    /**
     * Index of the marked row; a value outside the data range marks no row.
     */
    private int point;

    public QDTypefaceDetailAdapter(Context context, String[] data, int point) {
        // Passes no colours, so no row shows a swatch.
        this(context, data, null, point);
    }

    public QDTypefaceDetailAdapter(Context context, String[] data, String[] color, int point) {
        this.context = context;
        this.data = data;
        this.color = color;
        this.point = point;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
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
        QDTypefaceDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_typeface_detail, null);
            holder = new QDTypefaceDetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDTypefaceDetailHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data[position]);
        // Row 0 never shows a swatch even when colours are given.
        if (color != null && position != 0) {
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.ivImg.setBackgroundColor(Color.parseColor(color[position]));
        } else holder.ivImg.setVisibility(View.GONE);
        if (this.point == position) {
            holder.ivPoint.setVisibility(View.VISIBLE);
        } else holder.ivPoint.setVisibility(View.GONE);
        // The last row hides its divider with INVISIBLE, keeping the row height; with 5 entries
        // that is position 4.
        if (position == getCount() - 1) {
            holder.ivLine.setVisibility(View.INVISIBLE);
        } else holder.ivLine.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Changes only the stored index; existing rows keep their marker until the list redraws.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }
}
