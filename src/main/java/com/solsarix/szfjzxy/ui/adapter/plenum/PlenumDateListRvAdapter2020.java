package com.solsarix.szfjzxy.ui.adapter.plenum;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;

import java.util.List;

public class PlenumDateListRvAdapter2020 extends BaseQuickAdapter<PlenumDateListBean2020, BaseViewHolder> {

    public PlenumDateListRvAdapter2020(List<PlenumDateListBean2020> data) {
        super(R.layout.plenum_schedule_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumDateListBean2020 item) {
        // The title goes through DataHelp.getHtmlValue before display.
        helper.setText(R.id.plenum_schedule_list_item_title_tv, DataHelp.getHtmlValue(item.getActMastitle()));
        helper.setText(R.id.plenum_schedule_list_item_address_tv, "地点："+item.getActAddress());

        // Show only the time part of "date time"
        String time = item.getActBegintime();
        helper.setText(R.id.plenum_schedule_list_item_time_tv, "");
        if (!TextUtils.isEmpty(time)){
            String[] times = time.split(" ");
            // Only a value with exactly one space is split, e.g. "yyyy-MM-dd 09:30" shows "09:30".
            // Any other value leaves the time view empty.
            if (times.length == 2) {
                helper.setText(R.id.plenum_schedule_list_item_time_tv, times[1]);
            }
        }

    }
}
