/*
 * Shows agenda rows in plenum_schedule_list_item, one title and one start time for each item;
 * BaseQuickAdapter calls convert for each visible position.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;

import java.util.List;

public class PlenumDateListRvAdapter extends BaseQuickAdapter<PlenumDateListBean.RowsBean, BaseViewHolder> {

    public PlenumDateListRvAdapter(List<PlenumDateListBean.RowsBean> data) {
        super(R.layout.plenum_schedule_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumDateListBean.RowsBean item) {
        helper.setText(R.id.plenum_schedule_list_item_title_tv, item.getActMastitle());
        // The start time is set unformatted, so the bean's full string appears as it is.
        helper.setText(R.id.plenum_schedule_list_item_time_tv, item.getActBegintime());
    }
}
