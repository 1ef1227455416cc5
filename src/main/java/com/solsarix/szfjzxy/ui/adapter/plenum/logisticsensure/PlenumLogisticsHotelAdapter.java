/*
 * Lists hotel entries from PlenumLogisticsEnsureResp, showing pid with the director in
 * parentheses, a phone number, and a fixed icon on every row.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;

import java.util.List;

public class PlenumLogisticsHotelAdapter extends BaseQuickAdapter<PlenumLogisticsEnsureResp.BaseHotelmanListBean, BaseViewHolder> {

    public PlenumLogisticsHotelAdapter(List<PlenumLogisticsEnsureResp.BaseHotelmanListBean> data) {
        super(R.layout.recycler_item_plenum_logistics_hotel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumLogisticsEnsureResp.BaseHotelmanListBean item) {
        // For example, pid "A" and director "B" give "A(B)"; a null on either side shows as
        // "null".
        helper.setText(R.id.logistics_hotel_nameTv, item.getPid() + "(" + item.getDirector() + ")");
        helper.setText(R.id.logistics_hotel_telephoneTv, item.getHphone());

        ImageView iconIv = helper.getView(R.id.logistics_hotel_iv);

        // The icon is set again on every bind, so each recycled holder shows the same drawable.
        iconIv.setImageResource(R.drawable.dainhua_quanhui);
    }
}
