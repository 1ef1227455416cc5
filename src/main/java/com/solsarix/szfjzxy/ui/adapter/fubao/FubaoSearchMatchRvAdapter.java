/*
 * Lists search-match titles and highlights every occurrence of the current keyword with a colour
 * style. The keyword is set through setKeyword and is read on each bind, so rows bound after a
 * change use the new keyword.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchMatchResp;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FubaoSearchMatchRvAdapter extends BaseQuickAdapter<FubaoSearchMatchResp.RowsBean, BaseViewHolder> {

    private String keyword = "";

    public FubaoSearchMatchRvAdapter(List<FubaoSearchMatchResp.RowsBean> data) {
        super(R.layout.fubao_search_match_item, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoSearchMatchResp.RowsBean item) {
        helper.setText(R.id.fubao_search_match_item_tv, matcherSearchText(item.getNwsTitle(), keyword));
    }

    private SpannableString matcherSearchText(String origin, String keyword) {
        SpannableString spannableString = new SpannableString(origin);
        // Pattern.quote makes the keyword match literally, so regex characters such as dots or
        // brackets are not special, and matching is case-sensitive. For example, the title "tax
        // and taxes" with the keyword "tax" gets styled spans [0,3) and [8,11).
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_color_015293),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
