/*
 * Backs a RecyclerView trail of QDContact levels in which the last item is the current level.
 * Every item except the last shows an arrow and can be clicked; a click reports the contact's id
 * and type to the listener and then trims the trail so the clicked item becomes the last. Callers
 * extend the trail with addContact or addContactList and step back with removeLast.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;

import java.util.ArrayList;
import java.util.List;

public class QDContactNavigationAdapter extends RecyclerView.Adapter<QDContactNavigationAdapter.Holder> {

    private Context context;
    private List<QDContact> contactList;
    private OnNavigationItemClickListener itemClickListener;

    public QDContactNavigationAdapter(Context context) {
        this.context = context;
        contactList = new ArrayList<>();
    }

    public void setItemClickListener(OnNavigationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public QDContactNavigationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_navigation, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(QDContactNavigationAdapter.Holder holder, final int position) {
        final QDContact contact = contactList.get(position);
        holder.tvTitle.setText(contact.getName());
        // The last item gets its own text color only when there are at least two items, so a lone
        // item keeps the color of the others.
        if(position != 0 && position == getItemCount() - 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#909090"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#646464"));
        }
        if(position == getItemCount() - 1) {
            holder.ivArrow.setVisibility(View.GONE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the last item does nothing, and without a listener the trail is left
                // untrimmed.
                if(position == getItemCount() - 1) return;
                if(itemClickListener != null) {
                    itemClickListener.navigationItemClick(contact.getId(), contact.getType());
                    // Trimming runs after the listener, so the listener still sees the full trail.
                    subList(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public QDContact getLastContact() {
        // Requires a non-empty trail; with no items the index is -1 and List.get throws.
        return contactList.get(getItemCount() - 1);
    }

    public void addContact(QDContact contact) {
        contactList.add(contact);
        notifyDataSetChanged();
    }

    public void addContactList(List<QDContact> contactList) {
        this.contactList.addAll(contactList);
        notifyDataSetChanged();
    }

    public void removeLast() {
        // Same precondition as getLastContact: the trail must not be empty.
        contactList.remove(getItemCount() - 1);
        notifyDataSetChanged();
    }

    /**
     * Keeps items 0 through endIndex inclusive, so with five items endIndex 2 leaves three.
     * subList returns a view backed by the previous list, so later adds write through to that
     * list.
     */
    public void subList(int endIndex) {
        contactList = this.contactList.subList(0, endIndex + 1);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView ivArrow;

        public Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }

    public interface OnNavigationItemClickListener {
        void navigationItemClick(String contactId, int contactType);
    }
}
