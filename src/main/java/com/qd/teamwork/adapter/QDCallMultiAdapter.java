/*
 * Renders the participants of a multi-person call as avatar and name tiles. For members whose
 * status is 0, a top icon and a progress bar are shown; for everyone else they are hidden. The
 * list is supplied through setMemberList, and the count stays 0 until then.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDCallMember;
import com.qd.teamwork.holder.QDCallMultiHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.List;

/**
 * 功能：多人通话
 */
public class QDCallMultiAdapter extends BaseAdapter {

    private Context context;
    /**
     * getMemberList returns this same reference, so changes made through it appear after the next
     * notifyDataSetChanged.
     */
    private List<QDCallMember> memberList;

    public QDCallMultiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return memberList == null ? 0 : memberList.size();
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
        QDCallMultiHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_call_multi, null);
            holder = new QDCallMultiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDCallMultiHolder) convertView.getTag();
        }
        QDCallMember member = memberList.get(position);
        GlideEngine.getInstance().loadUserIcon(context, member.getId(), member.getName(), member.getAvatar(), holder.ivIcon);
        holder.tvName.setText(member.getName());
        // Both views are set in each branch so a recycled tile does not keep the previous member's
        // indicator.
        if (member.getStatus() == 0) {
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setMemberList(List<QDCallMember> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    public List<QDCallMember> getMemberList() {
        return memberList;
    }

}
