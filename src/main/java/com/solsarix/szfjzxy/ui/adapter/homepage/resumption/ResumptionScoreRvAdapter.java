/*
 * Binds ranking rows: a name with an optional bracketed circle name, a rank line and a score line.
 * The rank and score lines each fall back to "暂无数据" when their value is null.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreListResp;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;

import java.util.List;

// 履职积分列表适配器类
public class ResumptionScoreRvAdapter extends BaseQuickAdapter<ResumptionScoreListResp.RowsBean, BaseViewHolder> {
    public ResumptionScoreRvAdapter(List<ResumptionScoreListResp.RowsBean> data) {
        super(R.layout.resumption_score_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumptionScoreListResp.RowsBean item) {
        StringBuffer sb = new StringBuffer();
        // A null name is appended as the text "null" by StringBuffer.append.
        sb.append(item.getPsnName());
        // A circle name "X" gives "Name[X]", and a null circle name leaves just the name.
        if (item.getCirclesName() != null) {
            sb.append("[");
            sb.append(item.getCirclesName());
            sb.append("]");
        }
        helper.setText(R.id.resumption_score_item_name_tv, sb.toString());
        // A rank of 5 gives "履职排名：第5名".
        helper.setText(R.id.resumption_score_item_rank_tv, item.getRankRank() != null ? "履职排名：第" + item.getRankRank() + "名" : "暂无数据");
        // A non-null score is formatted by NumberUtil.doubleTrans and wrapped as "履职积分：…分".
        helper.setText(R.id.resumption_score_item_score_tv, item.getRankScore() != null ? "履职积分：" + NumberUtil.doubleTrans(item.getRankScore()) + "分" : "暂无数据");
    }
}
