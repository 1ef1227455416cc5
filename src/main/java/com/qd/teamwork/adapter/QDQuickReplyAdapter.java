/*
 * Supplies rows for a quick-reply text list shown in a ListView, with an optional centred layout
 * and an optional checkbox mode. Rows reuse convertView through a tagged QDQuickReplyHolder. The
 * checkbox icon reflects whether the row's text is in selectedList, and setSelectedList swaps that
 * list and redraws the rows.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDQuickReplyHolder;

import java.util.ArrayList;
import java.util.List;

/*
 *常用回复列表
 */
public class QDQuickReplyAdapter extends BaseAdapter {
    private Context context;
    private List<String> dataList;
    private boolean isCenter;
    /**
     * A value of 0 hides the check icons. Any other value shows them with a selected or unselected
     * image.
     */
    private int mode;
    private List<String> selectedList;

    public QDQuickReplyAdapter(Context context, List<String> dataList, boolean isCenter) {
        this.context = context;
        this.dataList = dataList;
        this.isCenter = isCenter;
        this.selectedList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QDQuickReplyHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_quick_reply, null);
            holder = new QDQuickReplyHolder(view);
            view.setTag(holder);
        } else {
            holder = (QDQuickReplyHolder) view.getTag();
        }
        // Gravity is only ever set to centre, never reset. This holds because isCenter is fixed
        // for the adapter's life.
        if (isCenter) {
            holder.tvContent.setGravity(Gravity.CENTER);
        }
        String quickReply = dataList.get(i);
        holder.tvContent.setText(quickReply);
        if (mode == 0) {
            holder.ivCheck.setVisibility(View.GONE);
        } else {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // Matching is by string equality, so two replies with the same text show the same
            // check state.
            if (selectedList.contains(quickReply)) {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
            }
        }
        return view;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
