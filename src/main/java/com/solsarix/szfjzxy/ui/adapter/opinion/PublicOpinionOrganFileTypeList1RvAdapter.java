/*
 * Shows first-level file-type tags as text chips. Each row's check flag chooses between a
 * highlighted style and a plain style.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;

import java.util.List;

public class PublicOpinionOrganFileTypeList1RvAdapter extends BaseQuickAdapter<FileTypeListResp, BaseViewHolder> {
    public PublicOpinionOrganFileTypeList1RvAdapter(List<FileTypeListResp> data) {
        super(R.layout.opinion_organ_file_type1_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileTypeListResp item) {
        helper.setText(R.id.opinion_organ_file_type1_item_tv, item.getName());
        // Both the background and the text color are set on every bind, so a recycled chip never
        // mixes the checked and unchecked styles. Checked uses a light-blue background with white
        // text; unchecked uses grey with grey text.
        helper.setBackgroundRes(R.id.opinion_organ_file_type1_item_tv, item.isCheck()?R.drawable.light_blue_15c_tag_bg:R.drawable.greyf6_15c_tag_bg);
        helper.setTextColor(R.id.opinion_organ_file_type1_item_tv, Color.parseColor(item.isCheck()?"#FFFFFF":"#A7A7A7"));
    }
}
