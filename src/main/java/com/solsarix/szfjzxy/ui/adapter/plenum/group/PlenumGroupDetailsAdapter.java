/*
 * Lists the people of a group from a PlenumGroupDetailsResp, one row for each ListBean in
 * recycler_item_plenum_group_details, with the name and telephone number as text.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDetailsResp;

import java.util.List;

public class PlenumGroupDetailsAdapter extends BaseQuickAdapter<PlenumGroupDetailsResp.ListBean, BaseViewHolder> {

    public PlenumGroupDetailsAdapter(List<PlenumGroupDetailsResp.ListBean> data) {
        super(R.layout.recycler_item_plenum_group_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumGroupDetailsResp.ListBean item) {
        helper.setText(R.id.group_details_nameTv, item.getName());
        // The number is only displayed here; no click handler is attached to it.
        helper.setText(R.id.group_details_telephoneTv, item.getTelephone());

    }
}
