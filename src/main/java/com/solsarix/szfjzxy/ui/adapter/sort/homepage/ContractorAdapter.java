/*
 * Lists contractors with a checkbox each and keeps the checked contractor ids in a map, so check
 * marks survive view recycling. Binding sets each checkbox from the map. A tap on the name toggles
 * the box and updates the map, and a tap on the box updates it through the change listener.
 * addSelMap seeds the map from chips, and getSelMap returns the same map object, so callers see
 * and can change the live selection.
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
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractorAdapter extends RecyclerView.Adapter<ContractorAdapter.ViewHolder> {
    private List<ContractorResp> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used as a set: keys are contractor ids, values are always empty strings, and a non-null get
     * means checked.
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

    public ContractorAdapter(Context context, List<ContractorResp> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.mInflater.inflate(R.layout.recycler_item_sort_contractor, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        viewHolder.tvName = (TextView) inflate.findViewById(R.id.tvName);
        viewHolder.srot_contract_cb = (CheckBox) inflate.findViewById(R.id.srot_contract_cb);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        if (this.mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContractorAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        final ContractorResp contractorResp = this.mData.get(i);
        // Both states are set explicitly because a recycled holder still carries the previous
        // row's check state.
        if (this.mSel.get(contractorResp.getId()) != null) {
            viewHolder.srot_contract_cb.setChecked(true);
        } else {
            viewHolder.srot_contract_cb.setChecked(false);
        }
        viewHolder.tvName.setText(contractorResp.getName());
        // Toggling via setChecked triggers the change listener, but isPressed is false there, so
        // dealCheckbox runs exactly once, from here, with the new state.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.srot_contract_cb.setChecked(!viewHolder.srot_contract_cb.isChecked());
                ContractorAdapter.this.dealCheckbox(i, viewHolder.srot_contract_cb.isChecked(), contractorResp.getId());
            }
        });
        // The setChecked calls above run while the previous binding's listener is still attached;
        // the isPressed guard stops that old listener from writing the previous row's id.
        viewHolder.srot_contract_cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // only user taps count, not setChecked calls made while binding
                if (compoundButton.isPressed()) {
                    ContractorAdapter.this.dealCheckbox(i, isChecked, contractorResp.getId());
                }
            }
        });
    }

    /**
     * Adds each chip's id without clearing or redrawing, so call it before rows bind or notify
     * afterwards; chips whose object is not a ContractorResp throw ClassCastException.
     */
    public void addSelMap(List<ChipsEntity> list) {
        for (ChipsEntity chipsEntity : list) {
            this.mSel.put(((ContractorResp) chipsEntity.getObject()).getId(), "");
        }
    }

    public Map<String, String> getSelMap() {
        return this.mSel;
    }

    /**
     * Checked adds the id and unchecked removes it; adding an id twice keeps one key.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Object getItem(int i) {
        return this.mData.get(i);
    }
}
