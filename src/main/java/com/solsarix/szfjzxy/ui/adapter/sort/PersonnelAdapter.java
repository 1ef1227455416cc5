/*
 * Shows contacts as SortModel rows with the same layout as the committee address book, but each
 * row may wrap either a PersonnelResp.RowsBean or a QDContactsResp. The bind step picks the phone
 * number by that type and uses it both for the phone line and for the call-icon callback. Row taps
 * go to the nested item listener, while the call listener uses CommitteeAddrBookAdapter's
 * interface. The section helpers map rows to first letters and back for a letter index.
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
import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PersonnelResp;
import com.xp.wavesidebar.wavesidebarrecyclerview.SortModel;

import java.util.List;

public class PersonnelAdapter extends RecyclerView.Adapter<PersonnelAdapter.ViewHolder> {
    private List<SortModel> mData;
    private LayoutInflater mInflater;
    /**
     * Typed as CommitteeAddrBookAdapter's interface, so callers of setOnItemCallClickListener
     * implement that one, not the interface nested here.
     */
    private CommitteeAddrBookAdapter.OnItemCallClickListener mOnItemCallClickListener;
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
     * Holds the caller's list by reference; edits to it show only after updateList or another
     * notify call.
     */
    public PersonnelAdapter(Context context, List<SortModel> list) {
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
        // Attached at bind time, so the listener must be set before rows bind to reach them.
        if (this.mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonnelAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        SortModel sortModel = this.mData.get(i);
        // Starts empty, so a row wrapping any other type, or a null object, shows only the label
        // and passes an empty string to the call listener.
        String phoneNumber = "";
        // instanceof is false for null, so a SortModel with no object falls through both branches.
        if (sortModel.getObject() instanceof PersonnelResp.RowsBean) {
            phoneNumber = ((PersonnelResp.RowsBean) sortModel.getObject()).getAplyMobile();
        } else if (sortModel.getObject() instanceof QDContactsResp) {
            QDContactsResp qDContactsResp = (QDContactsResp) sortModel.getObject();
            // "1" means the personal phone may be shown
            if ("1".equals(qDContactsResp.getIsShowPhone())) {
                phoneNumber = qDContactsResp.getPsnPhone();
            } else {
                // Any other flag value, including null, falls back to the mobile field, e.g. flag
                // "0" shows getMobile().
                phoneNumber = qDContactsResp.getMobile();
            }
        }
        viewHolder.tvName.setText(sortModel.getName());
        viewHolder.tvPhone.setText("电话： " + phoneNumber);
        if (this.mOnItemCallClickListener != null) {
            // The anonymous listener needs a final copy because phoneNumber is reassigned above.
            final String phone = phoneNumber;
            viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonnelAdapter.this.mOnItemCallClickListener.onItemCallClick(phone);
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

    public void setOnItemCallClickListener(CommitteeAddrBookAdapter.OnItemCallClickListener onItemCallClickListener) {
        this.mOnItemCallClickListener = onItemCallClickListener;
    }

    /**
     * Replaces the backing list and has RecyclerView rebind all rows.
     */
    public void updateList(List<SortModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int i) {
        return this.mData.get(i);
    }

    /**
     * Gives the raw char code of the first character of letters, not upper-cased; throws if
     * letters is empty.
     */
    public int getSectionForPosition(int i) {
        return this.mData.get(i).getLetters().charAt(0);
    }

    /**
     * Linear search for the first row whose upper-cased letters begin with the given code, e.g. 67
     * finds the first row starting with c or C; -1 if none.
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
