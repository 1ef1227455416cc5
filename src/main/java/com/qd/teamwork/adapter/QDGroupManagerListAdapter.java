/*
 * Renders group members in a ListView in one of two ways chosen at construction. In the manager
 * list, a creator sees a remove button on each row that calls removeManager on
 * QDGroupManagerListActivity. In the member list, each row shows a role badge, may include an "all
 * people" row in mode 4, and shows check marks in mode 1. getView reads mode, banIdList and
 * selectedIdList on every bind. setMode and setBanIdList do not call notifyDataSetChanged, so they
 * only take effect on the next redraw, such as the one that setMemberList or setSelectedIdList
 * triggers.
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
import com.qd.teamwork.activity.QDGroupManagerListActivity;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class QDGroupManagerListAdapter extends BaseAdapter {

    private List<QDGroupMember> memberList;
    private Context context;
    /**
     * Defaults to 0; only 1 (check marks) and 4 (all-people row) change what getView draws.
     */
    private int mode;
    private boolean isManager;
    /**
     * Only read when isManager is true; the two-argument constructor leaves it false, which hides
     * every remove button.
     */
    private boolean isCreator;

    /**
     * In mode 1, members whose account is listed here get an invisible check mark, so they keep
     * the space but show no choice state.
     */
    private List<String> banIdList;
    private List<String> selectedIdList;

    public QDGroupManagerListAdapter(Context context, boolean isManager) {
        this.context = context;
        this.isManager = isManager;
        banIdList = new ArrayList<>();
        selectedIdList = new ArrayList<>();
    }

    public QDGroupManagerListAdapter(Context context, boolean isManager, boolean isCreator) {
        this.context = context;
        this.isManager = isManager;
        banIdList = new ArrayList<>();
        selectedIdList = new ArrayList<>();
        this.isCreator = isCreator;
    }

    @Override
    public int getCount() {
        return memberList == null ? 0 : memberList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must look members up in their own list.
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

        final QDGroupMember member = memberList.get(position);
        // mode 4: an entry without account stands for "all people"
        if (!isManager && mode == 4 && TextUtils.isEmpty(member.getAccount())) {
            // A member with an empty account stands in for everyone and gets the @ icon and the
            // all-people label instead of a user avatar.
            GlideEngine.getInstance().loadResId(context, R.drawable.ic_at, holder.ivIcon);
            String all = context.getString(R.string.all_people);
            holder.tvName.setText(all);
        } else {
            GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), member.getName(), member.getIcon(), holder.ivIcon);
            holder.tvName.setText(member.getName());
        }

        // Every branch below sets tvRemove's visibility, so a recycled row never keeps a button or
        // badge from the member it showed before.
        if (isManager) {
            if (isCreator) {
                holder.tvRemove.setVisibility(View.VISIBLE);
                holder.tvRemove.setTextColor(Color.WHITE);
                holder.tvRemove.setBackgroundResource(R.drawable.bg_red_round_4dp_btn);
                holder.tvRemove.setText(R.string.str_remove);
                // The listener captures this bind's position and account and is replaced whenever
                // the row is rebound; the Context must be a QDGroupManagerListActivity for the
                // cast to succeed.
                holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QDGroupManagerListActivity) context).removeManager(position, member.getAccount());
                    }
                });
            } else {
                holder.tvRemove.setVisibility(View.GONE);
            }
        } else {
            // Role 0 shows no badge, role 1 shows the manager label, and any other value shows the
            // owner label; for example, role 2 gets group_owner.
            int role = member.getRole();
            if (role == 0) {
                holder.tvRemove.setVisibility(View.GONE);
            } else {
                holder.tvRemove.setVisibility(View.VISIBLE);
                holder.tvRemove.setTextColor(Color.parseColor("#909090"));
                if (role == 1) {
                    holder.tvRemove.setText(R.string.group_manager);
                } else {
                    holder.tvRemove.setText(R.string.group_owner);
                }
            }

            // mode 1: selectable list with check marks
            if (mode == 1) {
                if (banIdList.contains(member.getAccount())) {
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                } else {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    // Selection is looked up by account in selectedIdList, which the caller owns
                    // and replaces through setSelectedIdList.
                    if (selectedIdList.contains(member.getAccount())) {
                        holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
                    } else {
                        holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
                    }
                }
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void setMemberList(List<QDGroupMember> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBanIdList(List<String> idList) {
        // Does not redraw; set it before setMemberList or setSelectedIdList so the next redraw
        // uses it.
        banIdList = idList;
    }

    public void setSelectedIdList(List<String> idList) {
        selectedIdList = idList;
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     *
     * @param position
     */
    public void removeData(int position) {
        // memberList must already be set and position must be in range, otherwise List.remove
        // throws.
        memberList.remove(position);
        notifyDataSetChanged();
    }
}
