/*
 * Shows hotel rows in recycler_item_plenum_logistics_ensure_first2: the top line holds two fixed
 * labels and the second line holds the matching address and contact, following the
 * label-over-value pattern of the other logistics adapters.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsHotelResp;

import java.util.List;

public class PlenumLogisticsHotelAdapter2020 extends BaseQuickAdapter<PlenumLogisticsHotelResp.RowsBean, BaseViewHolder> {

    public PlenumLogisticsHotelAdapter2020(List<PlenumLogisticsHotelResp.RowsBean> data) {
        super(R.layout.recycler_item_plenum_logistics_ensure_first2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumLogisticsHotelResp.RowsBean item) {
        helper.setText(R.id.logistics_ensure_line1_Tv1, "地点");
        helper.setText(R.id.logistics_ensure_line1_Tv2, "总台");
        helper.setText(R.id.logistics_ensure_line2_Tv1, item.getHoAddress());
        helper.setText(R.id.logistics_ensure_line2_Tv2, item.getHoContact());

        // The phone icon is only registered as a child click; reading the contact and dialing are
        // left to the host's child-click listener.
        helper.addOnClickListener(R.id.logistics_ensure_telIv);
    }
}
