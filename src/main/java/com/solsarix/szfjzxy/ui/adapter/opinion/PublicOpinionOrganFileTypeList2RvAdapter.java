/*
 * Shows second-level categories as chips, reusing the first-level chip layout and view id, so both
 * lists look the same. The check flag picks the style.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;

import java.util.List;

public class PublicOpinionOrganFileTypeList2RvAdapter extends BaseQuickAdapter<FileTypeListResp.CategoriesBean, BaseViewHolder> {
    public PublicOpinionOrganFileTypeList2RvAdapter(List<FileTypeListResp.CategoriesBean> data) {
        super(R.layout.opinion_organ_file_type1_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileTypeListResp.CategoriesBean item) {
        helper.setText(R.id.opinion_organ_file_type1_item_tv, item.getName());
        // Setting both the background and the text color each time keeps recycled chips
        // consistent. Checked gives blue with white text, and unchecked gives grey with #A7A7A7
        // text.
        helper.setBackgroundRes(R.id.opinion_organ_file_type1_item_tv, item.isCheck()?R.drawable.light_blue_15c_tag_bg:R.drawable.greyf6_15c_tag_bg);
        helper.setTextColor(R.id.opinion_organ_file_type1_item_tv, Color.parseColor(item.isCheck()?"#FFFFFF":"#A7A7A7"));
    }
}
