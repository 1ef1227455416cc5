/*
 * Shows media channel entries, each with a title and an icon taken from the PidBean.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.PidBean;

import java.util.List;

/**
 * 描述：融媒体
 */
public class ConvergenceMediaRvAdapter extends BaseQuickAdapter<PidBean, BaseViewHolder> {


    public ConvergenceMediaRvAdapter(List<PidBean> data) {
        super(R.layout.convergence_media_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PidBean item) {
        helper.setText(R.id.convergence_media_item_name_tv, item.getTitle());

        // getIcon is used as a drawable resource id, so the bean must carry a resource reference,
        // not a picture address, and no image loading is involved.
        helper.setImageResource(R.id.convergence_media_item_iv, item.getIcon());
    }

}
