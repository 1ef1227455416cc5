/*
 * A grid adapter where position 0 is an add tile and positions 1 to n show dataList entries 0 to
 * n-1, which is why getCount adds one and getItem subtracts one. updateDataList reloads every
 * emoji from QDEmojiDao and redraws the grid. pathList holds the selected paths and is read on
 * each bind, so a caller that changes it must refresh the grid for the marks to update. Mode 1
 * shows the selection marks.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eldanix.base.bean.QDEmoji;
import com.eldanix.base.database.QDEmojiDao;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

import java.util.List;

/**
 * The custom emoji grid: an add tile first, then the stored emoji; in mode 1 (edit) each emoji
 * shows whether its path is in the selected list.
 */
public class QDAddCustomEmojiAdapter extends BaseAdapter {
    private Context context;
    private List<QDEmoji> dataList;
    private List<String> pathList;
    /**
     * Defaults to 0, which hides the marks. setMode doesn't redraw, so the caller must refresh the
     * grid for a change to show.
     */
    private int mode;

    public QDAddCustomEmojiAdapter(Context context, List<QDEmoji> dataList, List<String> pathList) {
        this.context = context;
        this.dataList = dataList;
        this.pathList = pathList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void updateDataList() {
        dataList = QDEmojiDao.getInstance().getAllEmoji();
        notifyDataSetChanged();
    }

    /**
     * The path argument is not used: the whole list is reloaded from the database, so the emoji
     * must already be stored there to appear.
     */
    public void addData(String path) {
        updateDataList();
    }

    @Override
    public int getCount() {
        return dataList.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // Valid only from position 1: position 3 maps to dataList entry 2, while position 0 would
        // index -1.
        return dataList.get(position - 1).getPath();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        // The add tile loads a fixed resource and never shows a selection mark.
        if (position == 0) {
            GlideEngine.getInstance().loadResId(context, R.mipmap.ic_chat_add, ivIcon);
            ivSelect.setVisibility(View.GONE);
        } else {
            String path = getItem(position);
            GlideEngine.getInstance().loadWithPath(context, path, ivIcon);
            ivSelect.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
            // Selection is found with String.equals on the path. It is checked in every mode, but
            // the mark is visible only in mode 1.
            ivSelect.setImageResource(pathList.contains(path) ? R.drawable.ic_round_selected : R.drawable.ic_round_unselected);
        }
        return convertView;
    }
}
