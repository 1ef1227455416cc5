/*
 * Shows event seating: each PlenumSeatInfoBean becomes a row in recycler_item_plenum_event_place
 * with the person's name, seat, organisation and duty.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumSeatInfoBean;

import java.util.List;

public class PlenumEventPlaceAdapter extends BaseQuickAdapter<PlenumSeatInfoBean, BaseViewHolder> {
    public PlenumEventPlaceAdapter(List<PlenumSeatInfoBean> data) {
        super(R.layout.recycler_item_plenum_event_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumSeatInfoBean item) {
        helper.setText(R.id.event_place_info_name_item,item.getPsnName());
        // Row and seat are concatenated with no separator, so the string values row "3" and seat
        // "12" read as "312".
        helper.setText(R.id.event_place_info_seat_item,item.getStRow()+item.getStSeat());
        helper.setText(R.id.event_place_info_circles_item,item.getOrgName());
        helper.setText(R.id.event_place_info_post_item,item.getPsnDuty());
    }
}
