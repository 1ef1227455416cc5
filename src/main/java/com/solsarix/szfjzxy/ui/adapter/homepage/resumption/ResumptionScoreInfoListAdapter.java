/*
 * Binds score rows: a type name and a score followed by "分". For one specific meeting type a zero
 * score is left blank.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoListResp;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;

import java.util.List;

public class ResumptionScoreInfoListAdapter extends BaseQuickAdapter<ResumptionScoreInfoListResp, BaseViewHolder> {


    public ResumptionScoreInfoListAdapter(List<ResumptionScoreInfoListResp> data) {
        super(R.layout.resumption_score_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumptionScoreInfoListResp item) {
        helper.setText(R.id.resumption_score_info_item_name_tv, item.getDutyAssessTypeName());
        // 在类型判断是＂常委会会议＂时，其积分为0时不显示
        if ("4".equals(item.getDutyAssessTypeCode()) && item.getDutyAssessTypeName() != null && "常委会会议".equals(item.getDutyAssessTypeName()) && item.getDutyScore() != null && item.getDutyScore() == 0) {
            helper.setText(R.id.resumption_score_info_item_score_tv, "");
        } else {
            // A null score shows "0分". A non-null score is formatted by NumberUtil.doubleTrans
            // before "分" is appended.
            helper.setText(R.id.resumption_score_info_item_score_tv, (item.getDutyScore() != null? NumberUtil.doubleTrans(item.getDutyScore()):"0") + "分");
        }
    }
}
