/*
 * Binds each duty-score detail row: it sets a title, a time and a "得分：…分" score line from one
 * DutyDetailBean. The title is set as plain text unless it holds a '[' before a later ']', in
 * which case a red foreground span is laid over the bracketed part. Every branch writes the title
 * view, so a recycled row never keeps an earlier row's title.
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

/**
 * 履职得分明细 适配器
 */

public class ScoreItem3RvAdapter extends BaseQuickAdapter<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean, BaseViewHolder> {

    /**
     * The list is passed straight to BaseQuickAdapter, which holds it, and each element is bound
     * through convert.
     */
    public ScoreItem3RvAdapter(List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> data) {
        super(R.layout.resumption_score_item3_item, data);
    }

    /**
     * Titles show the part from the first '[' to the last ']' in red. A null title clears the
     * title view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean item) {
        if (item.getRecSrcTitle() != null) {//处理标题里'[]'字符颜色为红色的问题
            String   txtStr       = item.getRecSrcTitle();
            // All three tests are needed: a title such as "a]b[c" has both brackets, but its last
            // ']' sits before its first '[', so it falls to the plain-text branch.
            if (txtStr.contains("[") && txtStr.contains("]") && txtStr.lastIndexOf("]") > txtStr.indexOf("[")) {
                //当']'字符是字符串的最后一个字符时的处理
                if (txtStr.indexOf("]") == txtStr.length() - 1) {
                    SpannableString spannableString = new SpannableString(txtStr);
                    ForegroundColorSpan colorSpan_After = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    int start = txtStr.indexOf("[");
                    int end = spannableString.length();
                    spannableString.setSpan(colorSpan_After, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_score_item3_item_title_tv, spannableString);
                } else {//处理带'[ ]'中括号的字符串颜色
                    SpannableString spannableString = new SpannableString(txtStr);
                    ForegroundColorSpan colorSpan_After = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    int start = txtStr.indexOf("[");
                    int end = txtStr.lastIndexOf("]");
                    // The span end is exclusive, so it is end + 1 to include the ']' itself. For
                    // "[已请假]会议", it is 0..5.
                    spannableString.setSpan(colorSpan_After, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.resumption_score_item3_item_title_tv, spannableString);
                }

            } else {//否则正常显示
                helper.setText(R.id.resumption_score_item3_item_title_tv, txtStr);
            }

        } else {
            helper.setText(R.id.resumption_score_item3_item_title_tv, "");
        }


        helper.setText(R.id.resumption_score_item3_item_time_tv, item.getRecSrcTime());
        // The score is joined into the text as it comes from the bean, with no parsing or number
        // formatting.
        helper.setText(R.id.resumption_score_item3_item_score_tv, "得分：" + item.getDutyScore() + "分");
    }
}
