/*
 * Renders a plain list of strings, one per row in plenum_schedule_info_item; each string is
 * written unchanged into the row's single text view.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;

import java.util.List;

public class PlenumScheduleInfoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PlenumScheduleInfoAdapter(List<String> data) {
        super(R.layout.plenum_schedule_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.plenum_schedule_info_item_tv,bean);
    }
}
