/*
 * Lists the contacts chosen so far, each with a remove button. Tapping remove passes the row's
 * position to the OnItemRemoveClickListener given at construction. The listener can then call
 * deleteIndex, which removes that entry and redraws so later rows are rebound with their new
 * positions.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDGroupMemberHolder;
import com.qd.teamwork.utils.GlideEngine;

import java.util.List;

/**
 * 类型描述：选择成员适配器
 */
public class QDSelectedContactAdapter extends BaseAdapter {
    private List<QDContact> contactList;
    private Context context;
    public OnItemRemoveClickListener listener;

    public QDSelectedContactAdapter(Context context, OnItemRemoveClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (contactList == null) {
            return 0;
        }

        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows read contactList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDGroupMemberHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            holder = new QDGroupMemberHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDGroupMemberHolder) convertView.getTag();
        }

        QDContact contact = contactList.get(position);

        // Visibility, color, background and text are all set on each bind, so the button looks the
        // same whatever state the recycled view had.
        holder.tvRemove.setVisibility(View.VISIBLE);
        holder.tvRemove.setTextColor(Color.parseColor("#333333"));
        holder.tvRemove.setBackgroundResource(R.drawable.bg_remove);
        holder.tvRemove.setText(R.string.str_remove);

        // Department entries get a fixed company icon; other contacts load a user icon by id and
        // name.
        if (contact.getType() == QDContact.TYPE_OF_DEPT) {
            holder.ivIcon.setImageResource(R.mipmap.ic_contact_company);
        } else {
            GlideEngine.getInstance().loadUserIcon(context, contact.getId(), contact.getName(), contact.getIcon(), holder.ivIcon);
        }

        holder.tvName.setText(contact.getName());

        // The listener captures this bind's position; when no listener was given the button does
        // nothing.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemRemoveClick(position);
                }
            }
        });

        return convertView;
    }

    public void setContactList(List<QDContact> contactList) {
        this.contactList = contactList;
        notifyDataSetChanged();
    }

    public void deleteIndex(int position) {
        // Removes from the list passed to setContactList, so the caller sees the removal too; the
        // position must be in range.
        contactList.remove(position);
        notifyDataSetChanged();
    }

    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(int position);
    }
}
