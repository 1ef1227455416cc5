/*
 * Binds petition-room entries into the same recycler_item_plenum_logistics_ensure_first layout
 * that PlenumEnsureAdapter2020 uses for group rows. The room, a fixed contact label, the mobile
 * number and the contact name fill its four text slots.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsPetitionResp;

import java.util.List;

public class PlenumLogisticsPetitionAdapter extends BaseQuickAdapter<PlenumLogisticsPetitionResp.RowsBean, BaseViewHolder> {

    public PlenumLogisticsPetitionAdapter(List<PlenumLogisticsPetitionResp.RowsBean> data) {
        super(R.layout.recycler_item_plenum_logistics_ensure_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumLogisticsPetitionResp.RowsBean item) {
        helper.setText(R.id.logistics_ensure_line1_Tv1, item.getPrRoom());
        helper.setText(R.id.logistics_ensure_line1_Tv2, "联系人");
        helper.setText(R.id.logistics_ensure_line2_Tv1, "电话: "+item.getPrContactMobile());
        helper.setText(R.id.logistics_ensure_line2_Tv2, item.getPrContactName());

        // Nothing expands or dials here; the phone icon only feeds the adapter's child-click
        // listener, which the hosting screen supplies.
        helper.addOnClickListener(R.id.logistics_ensure_telIv);
    }
}
