/*
 * Multi-select list of SeconderResp rows that reuses ContractorAdapter's row layout, ViewHolder
 * and click-listener type, showing each row's display name and a checkbox. Checked ids live in a
 * map with empty-string values. Binding reads the map, name and checkbox taps write it through
 * dealCheckbox, and addSelMap seeds it from chips. Checking one row never clears the others, so
 * any number of ids can be selected; getSelMap returns the live map.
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
import com.solsarix.szfjzxy.bean.ChipsEntity;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeconderAdapter extends RecyclerView.Adapter<ContractorAdapter.ViewHolder> {
    private List<SeconderResp.RowsBean> mData;
    private LayoutInflater mInflater;
    private ContractorAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Presence of an id key marks that row checked; values carry no meaning.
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

    public SeconderAdapter(Context context, List<SeconderResp.RowsBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = list;
    }

    @Override
    public ContractorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.mInflater.inflate(R.layout.recycler_item_sort_contractor, viewGroup, false);
        // RecyclerView receives ContractorAdapter's holder, matching the generic type; the nested
        // ViewHolder here is separate.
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
                    SeconderAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        final SeconderResp.RowsBean rowsBean = this.mData.get(i);
        // Both branches are needed because a recycled holder keeps the check state of the row it
        // showed before.
        if (this.mSel.get(rowsBean.getId()) != null) {
            viewHolder.srot_contract_cb.setChecked(true);
        } else {
            viewHolder.srot_contract_cb.setChecked(false);
        }
        viewHolder.tvName.setText(rowsBean.getShowName());
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle's change callback is skipped because the box is not pressed, leaving
                // this dealCheckbox call as the only map update.
                viewHolder.srot_contract_cb.setChecked(!viewHolder.srot_contract_cb.isChecked());
                SeconderAdapter.this.dealCheckbox(i, viewHolder.srot_contract_cb.isChecked(), rowsBean.getId());
            }
        });
        // The guard also stops the previous binding's listener, still attached while setChecked
        // runs above, from storing another row's id.
        viewHolder.srot_contract_cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // only user taps count, not setChecked calls made while binding
                if (compoundButton.isPressed()) {
                    SeconderAdapter.this.dealCheckbox(i, isChecked, rowsBean.getId());
                }
            }
        });
    }

    /**
     * Adds every chip's id without clearing or redrawing; a chip whose object is not a
     * SeconderResp.RowsBean throws ClassCastException.
     */
    public void addSelMap(List<ChipsEntity> list) {
        for (ChipsEntity chipsEntity : list) {
            this.mSel.put(((SeconderResp.RowsBean) chipsEntity.getObject()).getId(), "");
        }
    }

    public Map<String, String> getSelMap() {
        return this.mSel;
    }

    /**
     * Adds on check and removes on uncheck without touching other ids, e.g. {a} plus checking b
     * gives {a, b}.
     */
    private void dealCheckbox(int i, boolean isChecked, String id) {
        if (isChecked) {
            this.mSel.put(id, "");
        } else {
            this.mSel.remove(id);
        }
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
