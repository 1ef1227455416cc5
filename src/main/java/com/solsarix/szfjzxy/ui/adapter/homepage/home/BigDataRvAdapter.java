/*
 * Shows big-data entries, each with an icon and a name read straight from MyBigDataBean.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.MyBigDataBean;

import java.util.List;

public class BigDataRvAdapter extends BaseQuickAdapter<MyBigDataBean, BaseViewHolder> {


    public BigDataRvAdapter(List<MyBigDataBean> data) {
        super(R.layout.big_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBigDataBean item) {
        // The icon is applied with setImageResource, so getIcon has to return a drawable resource
        // id, not an image address.
        helper.setImageResource(R.id.big_data_item_icon, item.getIcon());
        helper.setText(R.id.big_data_item_name_tv, item.getName());
    }

}
