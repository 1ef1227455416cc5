/*
 * Shows a flat list of search results, each with a plain-text title and a category tag chosen by
 * the row's ntype string.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultOnlyResp;

import java.util.List;

public class FubaoSearchResultOnlyListRvAdapter extends BaseQuickAdapter<FubaoSearchResultOnlyResp.RowsBean, BaseViewHolder> {

    public FubaoSearchResultOnlyListRvAdapter(List<FubaoSearchResultOnlyResp.RowsBean> data) {
        super(R.layout.fubao_search_result_only_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoSearchResultOnlyResp.RowsBean item) {
        helper.setText(R.id.fubao_search_result_only_item_title_tv, Html.fromHtml(item.getNwsTitle()).toString());
        // A String switch compares with equals. An ntype other than "1", "2" or "3" leaves the tag
        // view as the layout or the previously bound row left it.
        switch (item.getNtype()){
            case "1":
                helper.setText(R.id.fubao_search_result_only_item_type_tv,"# 新闻资讯 #");
                break;
            case "2":
                helper.setText(R.id.fubao_search_result_only_item_type_tv,"# 提案 #");
                break;
            case "3":
                helper.setText(R.id.fubao_search_result_only_item_type_tv,"# 社情民意 #");
                break;
        }
    }
}
