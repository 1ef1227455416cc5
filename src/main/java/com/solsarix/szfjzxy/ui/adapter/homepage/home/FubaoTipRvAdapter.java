/*
 * Shows tip entries, each with a name and an icon taken straight from the FubaoTipBean. The bean
 * stores the icon as a drawable resource id rather than as a picture to load.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.test.FubaoTipBean;

import java.util.List;

/**
 * 描述：服保提示
 */
public class FubaoTipRvAdapter extends BaseQuickAdapter<FubaoTipBean, BaseViewHolder> {

    public FubaoTipRvAdapter(List<FubaoTipBean> data) {
        super(R.layout.fubao_search_tip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoTipBean item) {
        helper.setText(R.id.fubao_search_tip_item_name_tv, item.getName());
        // Since the icon is a local resource, it is set at once during binding, with no loading
        // step.
        helper.setImageResource(R.id.fubao_search_tip_item_icon_iv, item.getIconRes());
    }

}
