/*
 * Single-choice list of SeconderResp rows that reuses ContractorAdapter's row layout, ViewHolder
 * and click-listener type, showing each row's display name beside a checkbox. Checked ids live in
 * a map read during bind. A user check clears the map, stores only the new id and redraws every
 * row, so the previously checked box unchecks; unchecking just removes the id. addSelMap seeds a
 * pre-selected row and getSelMap returns the live map.
 */
package com.solsarix.szfjzxy.ui.adapter.sort.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotionPeopleAdapter extends RecyclerView.Adapter<ContractorAdapter.ViewHolder> {
    private List<SeconderResp.RowsBean> mData;
    private LayoutInflater mInflater;
    private ContractorAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Id-keyed set with empty-string values; after any user check it holds exactly one id.
     */
    private Map<String, String> mSel = new HashMap();

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox srot_contract_cb;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public MotionPeopleAdapter(Context context, List<SeconderResp.RowsBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = list;
    }

    @Override
    public ContractorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.mInflater.inflate(R.layout.recycler_item_sort_contractor, viewGroup, false);
        // Builds ContractorAdapter's holder because the class is typed on it; the nested
        // ViewHolder here is not what RecyclerView receives.
        ContractorAdapter.ViewHolder viewHolder = new ContractorAdapter.ViewHolder(inflate);
        viewHolder.tvName = (TextView) inflate.findViewById(R.id.tvName);
        viewHolder.srot_contract_cb = (CheckBox) inflate.findViewById(R.id.srot_contract_cb);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ContractorAdapter.ViewHolder viewHolder, final int i) {
        if (this.mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MotionPeopleAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        final SeconderResp.RowsBean rowsBean = this.mData.get(i);
        // Sets the box both ways, since a recycled holder keeps the last row's state.
        if (this.mSel.get(rowsBean.getId()) != null) {
            viewHolder.srot_contract_cb.setChecked(true);
        } else {
            viewHolder.srot_contract_cb.setChecked(false);
        }
        viewHolder.tvName.setText(rowsBean.getShowName());
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The programmatic toggle is ignored by the change listener because the box is not
                // pressed, so only this call reaches dealCheckbox.
                viewHolder.srot_contract_cb.setChecked(!viewHolder.srot_contract_cb.isChecked());
                MotionPeopleAdapter.this.dealCheckbox(i, viewHolder.srot_contract_cb.isChecked(), rowsBean.getId());
            }
        });
        // The isPressed guard also keeps the previous binding's listener, still attached during
        // the setChecked calls above, from acting on another row's id.
        viewHolder.srot_contract_cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // only user taps count, not setChecked calls made while binding
                if (compoundButton.isPressed()) {
                    MotionPeopleAdapter.this.dealCheckbox(i, isChecked, rowsBean.getId());
                }
            }
        });
    }

    /**
     * Null is ignored; it adds without clearing or redrawing, so repeated calls can leave several
     * ids until the next user check.
     */
    public void addSelMap(SeconderResp.RowsBean rowsBean) {
        if (rowsBean != null) {
            this.mSel.put(rowsBean.getId(), "");
        }
    }

    public Map<String, String> getSelMap() {
        return this.mSel;
    }

    // single choice: checking one entry clears the others
    private void dealCheckbox(int i, boolean isChecked, String id) {
        if (isChecked) {
            // Clearing first leaves the new id as the only entry, e.g. with {a} checked, checking
            // b leaves {b}.
            this.mSel.clear();
            this.mSel.put(id, "");
            // The redraw makes other rows rebind and read unchecked from the map; those setChecked
            // calls are not pressed, so they leave the map alone.
            notifyDataSetChanged();
            return;
        }
        // Unchecking changes only this box, so no redraw is needed.
        this.mSel.remove(id);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void setOnItemClickListener(ContractorAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Object getItem(int i) {
        return this.mData.get(i);
    }
}
