/*
 * Shows saved search-history records, one fixed layout per row. Html.fromHtml and toString reduce
 * the stored text to plain characters, so tags are stripped and entities such as &amp; become the
 * characters they stand for.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.realm.home.FubaoSearchRecordRealm;

import java.util.List;

public class FubaoSearchRecordRvAdapter extends BaseQuickAdapter<FubaoSearchRecordRealm, BaseViewHolder> {

    public FubaoSearchRecordRvAdapter(List<FubaoSearchRecordRealm> data) {
        super(R.layout.search_record_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoSearchRecordRealm item) {
        helper.setText(R.id.search_record_item_tv, Html.fromHtml(item.getText()).toString());
    }
}
