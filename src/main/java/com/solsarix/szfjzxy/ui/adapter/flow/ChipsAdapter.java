package com.solsarix.szfjzxy.ui.adapter.flow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.ChipsEntity;

import java.util.List;

/**
 * The chosen items of a form field, one chip (its name) each.
 */
public class ChipsAdapter extends BaseQuickAdapter<ChipsEntity, BaseViewHolder> {
    public ChipsAdapter(List<ChipsEntity> data) {
        super(R.layout.chips_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChipsEntity item) {
        helper.setText(R.id.chips_item_tv, item.getName());
    }
}
