/*
 * Binds each hot-search row to one fixed layout and shows only its content text; the library
 * handles recycling and calls convert for each bound row.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoHotSearchBean;

import java.util.List;

public class FubaoPopRvAdapter extends BaseQuickAdapter<FubaoHotSearchBean.RowsBean, BaseViewHolder> {

    public FubaoPopRvAdapter(List<FubaoHotSearchBean.RowsBean> data) {
        super(R.layout.fubao_search_hot_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoHotSearchBean.RowsBean item) {
        helper.setText(R.id.fubao_search_hot_item_tv,item.getQtContent());
    }
}
