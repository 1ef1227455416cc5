/*
 * Binds distributed-material entries to plenum_event_material_list_item, showing for each one the
 * issue time, the title and the speaker, with fixed labels put before the time and the name.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialListBean;

import java.util.List;

public class PlenumEventMaterialListRvAdapter extends BaseQuickAdapter<PlenumEventMaterialListBean.ListBean, BaseViewHolder> {
    public PlenumEventMaterialListRvAdapter(List<PlenumEventMaterialListBean.ListBean> data) {
        super(R.layout.plenum_event_material_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumEventMaterialListBean.ListBean item) {
        // String concatenation turns a null value into the text "null" after the label instead of
        // leaving the field blank; the same applies to the name below.
        helper.setText(R.id.plenum_event_material_list_item_time_tv,"发放时间："+item.getMeetingTime());
        helper.setText(R.id.plenum_event_material_list_item_title_tv,item.getMasterTitle());
        helper.setText(R.id.plenum_event_material_list_item_name_tv,"发言人："+item.getOprName());
    }
}
