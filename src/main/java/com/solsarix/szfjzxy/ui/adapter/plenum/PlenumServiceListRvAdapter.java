/*
 * Each PlenumServiceListBean supplies a drawable resource id and a label, which convert puts into
 * the icon and name views of plenum_service_item.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.PlenumServiceListBean;

import java.util.List;

public class PlenumServiceListRvAdapter extends BaseQuickAdapter<PlenumServiceListBean, BaseViewHolder> {

    public PlenumServiceListRvAdapter(List<PlenumServiceListBean> data) {
        super(R.layout.plenum_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumServiceListBean item) {
        // getResIcon has to be a valid drawable resource id, because setImageResource loads it
        // from the app's resources.
        helper.setImageResource(R.id.plenum_service_item_icon, item.getResIcon());
        helper.setText(R.id.plenum_service_item_name_tv, item.getText());
    }
}
