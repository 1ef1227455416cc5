/*
 * Shows a group's members and, depending on the group and the viewer's role, adds extra cells
 * after the members. getCount decides how many trailing cells exist: none, one or two. getView
 * draws the position equal to the member count as the add cell and the next position as the remove
 * cell, so the two methods must agree on that layout. The adapter holds the member list, the
 * viewer's own member record and the group. setMemberList and setGroup refresh the view, but
 * setSelfMember does not.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

import java.util.List;

public class QDGroupSettingAdapter extends BaseAdapter {

    private Context context;
    private List<QDGroupMember> memberList;
    private QDGroupMember selfMember;
    private QDGroup group;

    /**
     * When true, getCount shows only the members, whatever the group type or role.
     */
    private boolean isWSSY;

    public QDGroupSettingAdapter(Context context, QDGroupMember selfMember, QDGroup group, boolean isWSSY) {
        this.context = context;
        this.selfMember = selfMember;
        this.group = group;
        this.isWSSY = isWSSY;
    }

    public void setMemberList(List<QDGroupMember> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    public List<QDGroupMember> getMemberList() {
        return memberList;
    }

    public void setSelfMember(QDGroupMember selfMember) {
        this.selfMember = selfMember;
    }

    public void setGroup(QDGroup group) {
        this.group = group;
        notifyDataSetChanged();
    }

    // +1 adds the "add" cell, +2 adds both the "add" and "remove" cells
    @Override
    public int getCount() {
        if (memberList == null) {
            return 0;
        }
        if (isWSSY) {
            return memberList.size();
        }
        // Type 3 groups also show only members. For other types, inviteType and the viewer's role
        // pick the trailing cells. Example: 5 members, inviteType 1 and role 1 give 7, so position
        // 5 is the add cell and 6 is the remove cell.
        int type = group.getType();
        if (type == 3) {
            return memberList.size();
        }
        int inviteType = group.getInviteType();
        if (inviteType == 0) {
            // With inviteType 0, only role 2 gets both cells. A null selfMember gets no extra
            // cells in this branch.
            if (selfMember != null && selfMember.getRole() == 2) {
                return memberList.size() + 2;
            } else {
                return memberList.size();
            }
        } else if (inviteType == 1) {
            if (selfMember != null && selfMember.getRole() != 0) {
                return memberList.size() + 2;
            } else {
                return memberList.size();
            }
        } else {
            // For any other inviteType, a non-zero role gets both cells and type 1 gets none.
            // Everyone else gets only the add cell at position memberList.size().
            if (selfMember != null && selfMember.getRole() != 0) {
                return memberList.size() + 2;
            } else if (type == 1) {
                return memberList.size();
            } else {
                return memberList.size() + 1;
            }
        }

    }

    @Override
    public QDGroupMember getItem(int position) {
        // Valid only for member positions, since the trailing add and remove cells have no backing
        // item.
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member, null);
            holder = new Holder();
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.tvName = convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Trailing cells are recognised only by their position relative to the member count.
        // getCount must therefore never add a remove cell without the add cell before it.
        if (position == memberList.size()) {
            GlideEngine.getInstance().loadResId(context, R.mipmap.ic_chat_add, holder.ivIcon);
            holder.tvName.setText("");

        } else if (position == (memberList.size() + 1)) {
            GlideEngine.getInstance().loadResId(context, R.mipmap.ic_chat_remove, holder.ivIcon);
            holder.tvName.setText("");

        } else {

            QDGroupMember member = memberList.get(position);
            String name;
            // An empty or null nickname falls back to the member's name, both for the label and
            // for the icon loader.
            if (TextUtils.isEmpty(member.getNickName())) {
                name = member.getName();
            } else {
                name = member.getNickName();
            }
            // The icon value is also stored as the ImageView tag, so a recycled view carries the
            // tag of the member it was last bound to.
            holder.ivIcon.setTag(member.getIcon());
            GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), name, member.getIcon(), holder.ivIcon);
            holder.tvName.setText(name);
        }

        return convertView;
    }

    public class Holder {
        ImageView ivIcon;
        TextView tvName;
    }

    /**
     * 更新群成员的备注名
     * @param position position
     * @param nickName nickname
     */
    public void updateMemberNickname(int position, String nickName, String nameSp) {
        QDGroupMember member = memberList.get(position);
        member.setNickName(nickName);
        member.setNameSp(nameSp);

        // Removing and reinserting the same object leaves it at the same index. The nickname edit
        // has already been applied to that shared object above, and position must be a member
        // index.
        memberList.remove(position);
        memberList.add(position, member);
        notifyDataSetChanged();
    }

}
