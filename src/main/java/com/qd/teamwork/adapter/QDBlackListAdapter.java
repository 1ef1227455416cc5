/*
 * Shows blocked contacts, each with an avatar, a name and a red remove label. Tapping remove calls
 * deleteBlack on the hosting QDBlackListActivity with the account and row position, so the adapter
 * must be built with that activity as its context. The list stays null, and the count 0, until
 * setDataList or addData supplies data.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDFriend;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDBlackListActivity;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：黑名单列表
 */
public class QDBlackListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until set; getCount treats null as empty, and addData creates a list on demand.
     */
    private List<QDFriend> dataList;

    public QDBlackListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        QDGroupMemberHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) convertView.getTag();
        }
        final QDFriend data = dataList.get(position);
        GlideEngine.getInstance().loadUserIcon(context, data.getAccount(), data.getName(), data.getIcon(), holder.ivIcon);
        holder.tvName.setText(data.getName());
        // The remove label's text, colour and visibility are set on every bind, because the holder
        // and row layout are shared with other contact lists.
        holder.tvRemove.setText(R.string.str_remove);
        holder.tvRemove.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        holder.tvRemove.setVisibility(View.VISIBLE);
        holder.tvRemove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((QDBlackListActivity) context).deleteBlack(data.getAccount(), position);
            }
        });
        return convertView;
    }

    public void setDataList(List<QDFriend> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(QDFriend data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and redraws; does nothing while the list is still null.
     */
    public void deleteIndex(final int position) {
        if (dataList != null) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

}
