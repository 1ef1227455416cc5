/*
 * Lists plain strings, each with a delete icon whose taps are reported as child clicks.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import java.util.List;

public class ReflectOpinionOtherReflectRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReflectOpinionOtherReflectRvAdapter(List<String> data) {
        super(R.layout.other_reflect_lsit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.other_reflect_list_item_tv_del_iv);

        // An item is shown only when MyStringUtils.isNotBlank accepts it; otherwise the row shows
        // empty text.
        helper.setText(R.id.other_reflect_list_item_tv, !MyStringUtils.isNotBlank(item)?"":item);
    }
}
