/*
 * Shows the people a file can be distributed to, one name per row, and marks each row as selected
 * or not from the item's check flag. The flag is kept in the RowsBean and only read at bind time.
 * A caller that toggles it must therefore rebind the row before the new look shows.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileDistributionResp;

import java.util.List;

public class ActFileDistributionRvAdapter extends BaseQuickAdapter<ActFileDistributionResp.RowsBean, BaseViewHolder> {


    public ActFileDistributionRvAdapter(List<ActFileDistributionResp.RowsBean> data) {
        super(R.layout.act_file_distribution_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFileDistributionResp.RowsBean item) {
        TextView action_file_distribution_item_name_tv = helper.getView(R.id.act_file_distribution_item_name_tv);
        action_file_distribution_item_name_tv.setText(item.getPsnName());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous item's look. Checked rows get white text on the dark blue rounded background;
        // unchecked rows get black text on white.
        if (item.isCheck()) {
            action_file_distribution_item_name_tv.setTextColor(Color.parseColor("#FFFFFF"));
            action_file_distribution_item_name_tv.setBackgroundResource(R.drawable.dark_blue_bg_15c);
        } else {
            action_file_distribution_item_name_tv.setTextColor(Color.parseColor("#000000"));
            action_file_distribution_item_name_tv.setBackgroundResource(R.color.white);
        }

    }

}
