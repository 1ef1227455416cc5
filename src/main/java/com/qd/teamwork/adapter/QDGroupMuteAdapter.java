/*
 * Lists muted group members in a ListView. Each row shows an avatar, a name and a red remove
 * button that hands the member's account and position to removeMemberMute on QDGroupMuteActivity,
 * so the Context passed in must be that activity. The member list is stored as passed, addMember
 * appends to it, and both methods refresh the view.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDGroupMember;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupMuteActivity;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class QDGroupMuteAdapter extends BaseAdapter {

    private List<QDGroupMember> memberList;
    private Context context;

    public QDGroupMuteAdapter(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        QDGroupMemberHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) convertView.getTag();
        }
        // Every bind forces a white background, whatever the layout's default is.
        convertView.setBackgroundColor(Color.WHITE);

        final QDGroupMember member = memberList.get(position);
        // loadUserIcon gets the nickname when one is set and the name otherwise; for example, name
        // "A" with nickname "B" passes "B", while tvName still shows "A".
        String nickName = member.getName();
        if (!TextUtils.isEmpty(member.getNickName())) {
            nickName = member.getNickName();
        }
        GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), nickName, member.getIcon(), holder.ivIcon);
        holder.tvName.setText(member.getName());
        holder.tvRemove.setVisibility(View.VISIBLE);
        holder.tvRemove.setTextColor(Color.WHITE);
        holder.tvRemove.setBackgroundResource(R.drawable.bg_red_round_4dp_btn);
        holder.tvRemove.setText(R.string.str_remove);
        // The listener captures the position from this bind and is replaced when the row is
        // rebound.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QDGroupMuteActivity) context).removeMemberMute(member.getAccount(), position);
            }
        });

        return convertView;
    }

    public void setMemberList(List<QDGroupMember> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    public void addMember(QDGroupMember member) {
        // The list is created on the first add, so addMember works before setMemberList has been
        // called.
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        memberList.add(member);
        notifyDataSetChanged();
    }

}
