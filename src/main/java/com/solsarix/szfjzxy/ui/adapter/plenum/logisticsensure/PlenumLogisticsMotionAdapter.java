/*
 * Lists activity service groups from PlenumLogisticsEnsureResp, writing each item's service group
 * text into the single view of recycler_item_plenum_logistics_simple.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;

import java.util.List;

public class PlenumLogisticsMotionAdapter extends BaseQuickAdapter<PlenumLogisticsEnsureResp.ActivityServiceListBean, BaseViewHolder> {

    public PlenumLogisticsMotionAdapter(List<PlenumLogisticsEnsureResp.ActivityServiceListBean> data) {
        super(R.layout.recycler_item_plenum_logistics_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumLogisticsEnsureResp.ActivityServiceListBean item) {

        // No click handling is wired here; any taps go through listeners that the host sets on the
        // adapter.
        helper.setText(R.id.logistics_simpleTv, item.getServiceGroup());
    }
}
