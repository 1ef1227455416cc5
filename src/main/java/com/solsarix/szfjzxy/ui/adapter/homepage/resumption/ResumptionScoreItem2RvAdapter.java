/*
 * Binds second-level score detail rows. The title has its bracketed part colored red, followed by
 * the record time and a "得分：" score line.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;

import java.util.List;

// 履职积分 活动或其他二级列表适配器类
public class ResumptionScoreItem2RvAdapter extends BaseQuickAdapter<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean, BaseViewHolder> {
    public ResumptionScoreItem2RvAdapter(List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> data) {
        super(R.layout.fragment_score_item2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean item) {
        // A null title clears the title view.
        if (item.getRecSrcTitle() != null) {
            String content = item.getRecSrcTitle();
            // Coloring needs both brackets, with the last "]" after the first "["; any other title
            // is shown as plain text.
            if (content.contains("[") && content.contains("]") && content.lastIndexOf("]") > content.indexOf("[")) {
                // If the first "]" is the last character, red runs from the first "[" to the end,
                // so "会议[缺席]" colors "[缺席]". Otherwise red runs from the first "[" through the
                // last "]" inclusive.
                if (content.indexOf("]") == content.length() - 1) {
                    SpannableString string = new SpannableString(content);
                    string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), content.indexOf("["), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_score_item2_item_title_tv, string);
                } else {
                    SpannableString string = new SpannableString(content);
                    // For "A[b]c[d]e", the first "[" is at 1 and the last "]" is at 7, so the span
                    // is 1 to 8 and "[b]c[d]" turns red.
                    string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), content.indexOf("["), content.lastIndexOf("]") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_score_item2_item_title_tv, string);
                }
            } else {
                helper.setText(R.id.resumption_score_item2_item_title_tv, content);
            }
        } else {
            helper.setText(R.id.resumption_score_item2_item_title_tv, "");
        }
        helper.setText(R.id.resumption_score_item2_item_time_tv, item.getRecSrcTime());
        // A null score prints as "得分：null分", because concatenation turns null into "null".
        helper.setText(R.id.resumption_score_item2_item_score_tv, "得分：" + item.getDutyScore() + "分");
    }
}
