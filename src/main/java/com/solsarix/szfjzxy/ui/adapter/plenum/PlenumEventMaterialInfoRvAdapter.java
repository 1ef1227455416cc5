/*
 * Lists material names for an event: BaseQuickAdapter inflates
 * activity_plenum_event_material_info_item for each row, and convert writes only the item's
 * material name.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialInfoBean;

import java.util.List;

public class PlenumEventMaterialInfoRvAdapter extends BaseQuickAdapter<PlenumEventMaterialInfoBean.ListBean, BaseViewHolder> {
    /**
     * The list passed in becomes the adapter's data, and the rows follow its order.
     */
    public PlenumEventMaterialInfoRvAdapter(List<PlenumEventMaterialInfoBean.ListBean> data) {
        super(R.layout.activity_plenum_event_material_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumEventMaterialInfoBean.ListBean item) {
        helper.setText(R.id.activity_plenum_event_material_info_item_name_tv, item.getMaterialName());
    }


}
