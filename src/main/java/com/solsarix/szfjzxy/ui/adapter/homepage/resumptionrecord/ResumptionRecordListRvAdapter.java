/*
 * Binds each record row. The assessment type name is shown with HTML stripped and the date as
 * given. The source title is shown either as plain text or with its bracketed part drawn in red.
 * The red span runs from the first '[' through the last ']'.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordListResp;

import java.util.List;

public class ResumptionRecordListRvAdapter extends BaseQuickAdapter<ResumptionRecordListResp.RowsBean, BaseViewHolder> {

    public ResumptionRecordListRvAdapter(List<ResumptionRecordListResp.RowsBean> rowsBeanList) {
        super(R.layout.resumption_record_list_item,rowsBeanList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResumptionRecordListResp.RowsBean rowsBean) {
        helper.setText(R.id.resumption_record_list_item_name_tv, Html.fromHtml(rowsBean.getAssessTypeName()).toString());

        // With a null title the title view is cleared, so a recycled row does not keep its previous text.
        if (rowsBean.getRecSrcTitle() != null){
            String content=rowsBean.getRecSrcTitle();
            // Highlight the bracketed part of the title in red
            if (content.contains("[") && content.contains("]") && content.lastIndexOf("]") > content.indexOf("[")){
                // When the first ']' is the final character, the span runs to the end of the
                // string. For example, "Report [late]" has length 13, so positions 7 to 13 are
                // colored, which is "[late]".
                if (content.indexOf("]") == (content.length() -1)){
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    spannableString.setSpan(redSpan, content.indexOf("["), spannableString.length()
                            ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_record_list_item_title_tv, spannableString);
                }else {
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    // Otherwise the span ends one past the last ']' (the end is exclusive), so the
                    // bracket itself is colored. For example, "A [x] b" colors positions 2 to 5,
                    // which is "[x]".
                    spannableString.setSpan(redSpan, content.indexOf("["), content.lastIndexOf("]")+1
                            ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_record_list_item_title_tv, spannableString);
                }
            }else {
                helper.setText(R.id.resumption_record_list_item_title_tv, rowsBean.getRecSrcTitle());
            }
        } else {
            helper.setText(R.id.resumption_record_list_item_title_tv, "");
        }
        helper.setText(R.id.resumption_record_list_item_time_tv, rowsBean.getRecSrcDate());
    }
}
