/*
 * Lists group members with avatar and name for a read-status screen, and optionally lets rows be
 * toggled into a list of selected account ids. Members arrive through setMemberList. The selection
 * list may come from the constructor or setSelectedIdList, or is created on the first tap. Each
 * tap adds or removes the member's account, updates that row's icon directly without a full
 * redraw, and reports the new selection count to OnCheckListener if one is set.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.bean.QDGroupMember;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/*
 *群已读状态列表使用
 */
public class QDReadStatusAdapter extends BaseAdapter {
    private Context context;
    private boolean isCheck;
    private List<QDGroupMember> memberList;
    /**
     * Holds account strings, not positions. The list handed in is the one modified in place, so
     * the caller's list changes too.
     */
    private List<String> selectedIdList;
    private OnCheckListener listener;

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Starts with no selection list and hidden check icons.
     */
    public QDReadStatusAdapter(Context context) {
        this(context, null, false);
    }

    public QDReadStatusAdapter(Context context, List<String> selectedIdList, boolean isCheck) {
        this.context = context;
        this.isCheck = isCheck;
        this.selectedIdList = selectedIdList;
    }

    @Override
    public int getCount() {
        return memberList == null ? 0 : memberList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final QDGroupMemberHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(view);
            view.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) view.getTag();
        }
        final QDGroupMember member = memberList.get(i);
        GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), member.getName(), member.getIcon(), holder.ivIcon);
        holder.tvName.setText(member.getName());
        view.setBackgroundColor(0xFFFFFFFF);
        if (isCheck) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        // When no selection list exists yet, the check image is left as it was, which on a
        // recycled row is the previous member's state.
        if (selectedIdList != null) {
            if (selectedIdList.contains(member.getAccount())) {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
            }
        }
        // The list is created lazily here, so the first tap works even when none was supplied. For
        // example, tapping a member on an empty list adds its account and reports a count of 1,
        // and a second tap removes it and reports 0.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIdList == null) {
                    selectedIdList = new ArrayList<>();
                }
                if (selectedIdList.contains(member.getAccount())) {
                    selectedIdList.remove(member.getAccount());
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
                } else {
                    selectedIdList.add(member.getAccount());
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
                }
                if (listener != null) {
                    listener.onCheck(selectedIdList.size());
                }
            }
        });
        return view;
    }

    public void setMemberList(List<QDGroupMember> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    public void setSelectedIdList(List<String> selectedIdList) {
        this.selectedIdList = selectedIdList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which may be null if nothing was set and no row has been tapped.
     */
    public List<String> getSelectedIdList() {
        return selectedIdList;
    }

    public interface OnCheckListener {
        void onCheck(int i);
    }
}
