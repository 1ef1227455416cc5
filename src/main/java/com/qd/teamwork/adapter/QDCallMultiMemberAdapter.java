/*
 * Builds a selectable list of group members for a multi-person call. Each row shows the member's
 * nickname, falling back to the name, and an icon that reflects selection. Members whose account
 * is in banIdList always get a distinct selected icon. Others show selected or unselected
 * depending on whether their account is in selectedIdList, which the caller replaces through
 * setSelectedIdList.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDGroupMember;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSelfInfoHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：多人通话成员选择列表
 */
public class QDCallMultiMemberAdapter extends BaseAdapter {

    private Context context;
    private List<QDGroupMember> memberList;
    private List<String> banIdList;
    /**
     * Starts empty and is replaced wholesale by setSelectedIdList; the adapter itself never adds
     * to it.
     */
    private List<String> selectedIdList;

    public QDCallMultiMemberAdapter(Context context, List<QDGroupMember> memberList, List<String> banIdList) {
        this.context = context;
        this.memberList = memberList;
        this.banIdList = banIdList;
        this.selectedIdList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return memberList == null ? 0 : memberList.size();
    }

    @Override
    public QDGroupMember getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDSelfInfoHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_call_multi_member, null);
            holder = new QDSelfInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDSelfInfoHolder) convertView.getTag();
        }
        QDGroupMember member = memberList.get(position);
        // A null or empty nickname falls back to the name, and the chosen name is used for both
        // the label and the avatar.
        String name = TextUtils.isEmpty(member.getNickName()) ? member.getName() : member.getNickName();
        GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), name, member.getIcon(), holder.ivIcon);
        holder.tvName.setText(name);
        // banIdList must be non-null, since contains is called on it directly. It is checked
        // first, so an account that is both banned and selected shows the banned icon.
        if (banIdList.contains(member.getAccount())) {
            holder.ivFunc.setImageResource(R.drawable.ic_round_selected_gree);
        } else {
            if (selectedIdList.contains(member.getAccount())) {
                holder.ivFunc.setImageResource(R.drawable.ic_round_selected);
            } else {
                holder.ivFunc.setImageResource(R.drawable.ic_round_unselected);
            }
        }
        return convertView;
    }

    public void setSelectedIdList(List<String> idList) {
        this.selectedIdList = idList;
        notifyDataSetChanged();
    }

}
