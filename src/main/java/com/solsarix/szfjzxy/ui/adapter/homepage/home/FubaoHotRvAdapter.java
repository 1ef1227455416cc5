/*
 * Shows popular FAQ questions as single text rows. Each question is converted from HTML to plain
 * text before display.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.test.FubaoHotBean;

import java.util.List;

/**
 * 描述：服保热门问题
 */
public class FubaoHotRvAdapter extends BaseQuickAdapter<FubaoHotBean.RowsBean, BaseViewHolder> {


    public FubaoHotRvAdapter(List<FubaoHotBean.RowsBean> data) {
        super(R.layout.fubao_search_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoHotBean.RowsBean item) {
        // Html.fromHtml followed by toString drops the markup and decodes entities. For example,
        // "A &amp; B" is shown as "A & B".
        helper.setText(R.id.fubao_search_hot_item_tv, Html.fromHtml(item.getFaqQuestion()).toString());
    }

}
