/*
 * Shows committee address-book entries, held as SortModel items, with a name, a phone line and a
 * call icon per row. Each SortModel wraps a CommitteeAddrBookResp, and its mobile number is both
 * displayed and handed to the call listener. Row taps and call-icon taps go to listeners that must
 * be set before rows bind. The two section helpers map a row to the first character of its letters
 * and back, so a letter index can jump to the start of that letter's group.
 */
package com.solsarix.szfjzxy.ui.adapter.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.addressbook.CommitteeAddrBookResp;
import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.List;

public class CommitteeAddrBookAdapter extends RecyclerView.Adapter<CommitteeAddrBookAdapter.ViewHolder> {
    private List<SortModel> mData;
    private LayoutInflater mInflater;
    private OnItemCallClickListener mOnItemCallClickListener;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public interface OnItemCallClickListener {
        void onItemCallClick(String str);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCall;
        TextView tvName;
        TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keeps the caller's list by reference; later changes to it appear only after updateList or
     * another notify call.
     */
    public CommitteeAddrBookAdapter(Context context, List<SortModel> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.mInflater.inflate(R.layout.recycler_item_sort_committee_addressbook, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.tvName = (TextView) inflate.findViewById(R.id.rvItem_committee_addressbook_nameTv);
        viewHolder.tvPhone = (TextView) inflate.findViewById(R.id.rvItem_committee_addressbook_phoneTv);
        viewHolder.ivCall = (ImageView) inflate.findViewById(R.id.rvItem_committee_addressbook_callTv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Listeners are attached during bind, so a listener set after rows are bound only reaches
        // rows bound later; position i is fixed when the row binds.
        if (this.mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommitteeAddrBookAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        SortModel sortModel = this.mData.get(i);
        // The cast requires every SortModel here to wrap a CommitteeAddrBookResp; any other object
        // type throws ClassCastException.
        final CommitteeAddrBookResp committeeAddrBookResp = (CommitteeAddrBookResp) sortModel.getObject();
        viewHolder.tvName.setText(sortModel.getName());
        viewHolder.tvPhone.setText("电话： " + committeeAddrBookResp.getCmtMobile());
        if (this.mOnItemCallClickListener != null) {
            viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback gets the phone number rather than the position, read from the
                    // entry captured at bind time.
                    CommitteeAddrBookAdapter.this.mOnItemCallClickListener.onItemCallClick(committeeAddrBookResp.getCmtMobile());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemCallClickListener(OnItemCallClickListener onItemCallClickListener) {
        this.mOnItemCallClickListener = onItemCallClickListener;
    }

    /**
     * Swaps in the new list and has RecyclerView rebind all rows, since positions may all have
     * moved.
     */
    public void updateList(List<SortModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int i) {
        return this.mData.get(i);
    }

    /**
     * Returns the char code of the first character of letters without upper-casing, e.g. letters
     * "A" gives 65; an empty letters string throws.
     */
    public int getSectionForPosition(int i) {
        return this.mData.get(i).getLetters().charAt(0);
    }

    /**
     * Scans from the top for the first row whose upper-cased letters start with the given char
     * code, e.g. 66 matches a row starting with b or B; returns -1 when no row matches. The first
     * match starts the group only if the list is sorted by letters.
     */
    public int getPositionForSection(int section) {
        for (int position = 0; position < getItemCount(); position++) {
            if (this.mData.get(position).getLetters().toUpperCase().charAt(0) == section) {
                return position;
            }
        }
        return -1;
    }
}
