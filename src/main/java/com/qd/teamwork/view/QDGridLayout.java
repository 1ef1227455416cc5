/*
 * Wraps a four-column GridView whose adapter draws one cell per resource id in the given list,
 * with the matching title below when titles are given; a click reports gridType, the cell index
 * and whether it is the last cell. The lists are read on each adapter call, not copied.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

import java.util.List;

/**
 * A grid of icons (with titles when given) for the chat panels; gridType tells the listener which
 * grid was clicked.
 */
public class QDGridLayout {
    private final GridView gridView;
    private GridItemClickListener listener;

    public interface GridItemClickListener {
        void onGridItemClickListener(int gridIndex, int index, boolean isMax);
    }

    public QDGridLayout(final Context context, final int gridType, final List<Integer> ids, final List<String> titles) {
        gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // ids decides the cell count; a non-null titles list needs at least as many
                // entries.
                return ids.size();
            }

            @Override
            public Object getItem(int position) {
                return ids.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A cell is inflated only when none is recycled; image and title are set every
                // time, so reused cells show no old content.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.im_grid_item, parent, false);
                }
                ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(ids.get(position));
                TextView tvName = convertView.findViewById(R.id.tv_name);
                tvName.setText(titles == null ? "" : titles.get(position));
                tvName.setVisibility(titles == null ? View.GONE : View.VISIBLE);
                return convertView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // isMax is true only for the last index, e.g. with 8 ids a click on index 7;
                    // the listener is read at click time, so it may be set after construction.
                    listener.onGridItemClickListener(gridType, position, position == ids.size() - 1);
                }
            }
        });
    }

    public void setOnGridItemClickListener(GridItemClickListener listener) {
        this.listener = listener;
    }

    public GridView getGridView() {
        return gridView;
    }
}
