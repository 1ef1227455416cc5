/*
 * Lists tip titles with a count badge. The selection flag switches the title between a blue
 * outlined style and a plain grey style.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;

import java.util.List;

public class PublicOpinionTipsRvAdapter extends BaseQuickAdapter<PublicTipsResp, BaseViewHolder> {
    public PublicOpinionTipsRvAdapter(List<PublicTipsResp> data) {
        super(R.layout.public_opinion_tips_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicTipsResp item) {
        helper.setText(R.id.publish_tips_item_title_tv, item.getTitle());
        helper.setTextColor(R.id.publish_tips_item_title_tv, Color.parseColor(item.isSelect()?"#49B5FA":"#030303"));
        helper.setBackgroundRes(R.id.publish_tips_item_title_tv, item.isSelect()?R.drawable.white_blueline1_15c_bg:R.drawable.greyf7_15c);

        // The count is capped for display. Null shows "0", 42 shows "42", 99 shows "99", and 150
        // shows "99+".
        helper.setText(R.id.publish_tips_item_count_tv, item.getCount() != null?(item.getCount() <= 99)?String.valueOf(item.getCount()):"99+":"0");
    }
}
