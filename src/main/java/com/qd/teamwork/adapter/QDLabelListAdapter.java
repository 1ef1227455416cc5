/*
 * Shows a list of labels by title, reusing the user-detail row layout and its holder. The adapter
 * keeps the caller's list itself, not a copy. addLabel, delLabel and replaceLabel change that same
 * list in place and then refresh the view.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDLabel;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDUserDetailHolder;

import java.util.ArrayList;
import java.util.List;

public class QDLabelListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Stays null until setLabelList or addLabel supplies a list, and getCount reports 0 until
     * then.
     */
    private List<QDLabel> labelList;

    public QDLabelListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (labelList == null) {
            return 0;
        }
        return labelList.size();
    }

    @Override
    public QDLabel getItem(int position) {
        return labelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QDUserDetailHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_user_detail, null);
            holder = new QDUserDetailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDUserDetailHolder) convertView.getTag();
        }

        // Only the holder's title view is filled. Other views in the row keep whatever the layout
        // or an earlier bind set.
        holder.tvTitle.setText(labelList.get(position).getTitle());

        return convertView;
    }

    public void setLabelList(List<QDLabel> labelList) {
        this.labelList = labelList;
        notifyDataSetChanged();
    }

    public void addLabel(QDLabel label) {
        if (labelList == null) {
            // Created lazily so that the first addLabel works before any setLabelList call.
            labelList = new ArrayList<>();
        }
        labelList.add(label);
        notifyDataSetChanged();
    }

    public void delLabel(int deletePosition) {
        // A call with no list, or with an index at or past the end, is ignored and does not
        // refresh.
        if (labelList != null && deletePosition < labelList.size()) {
            labelList.remove(deletePosition);
            notifyDataSetChanged();
        }
    }

    public void replaceLabel(int editPosition, QDLabel label) {
        // Uses the same guard as delLabel. The label object at that index is swapped, not edited.
        if (labelList != null && editPosition < labelList.size()) {
            labelList.set(editPosition, label);
            notifyDataSetChanged();
        }
    }
}
