/*
 * Fills the cells of the attendance detail grid, one cell per DutyDetailBean, with title, time and
 * score. Cell views are reused through convertView. The score text is cleared first and only
 * filled when the score string parses as a double. A zero score stays hidden while the static
 * ResumptionScoreItem4Activity.mTitleStr equals "常委会会议", so the output depends on that activity's
 * state.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.ResumptionScoreItem4Activity;
import com.solsarix.szfjzxy.ui.adapter.base.CommonAdapter;
import com.solsarix.szfjzxy.ui.adapter.base.GvViewHolder;

import java.util.List;

/**
 * 履职得分出勤明细 适配器
 */

public class ScoreItem4RvGvAdapter extends CommonAdapter<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> {

    public ScoreItem4RvGvAdapter(Context context, List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when there is no recycled view. With false, the inflated
        // view is not attached to parent, which is what an adapter has to return.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resumption_score_item4_item_gv_item, parent, false);
        }
        TextView tv_title = GvViewHolder.get(convertView, R.id.resumption_score_item4_item_gv_item_title);
        TextView tv_time  = GvViewHolder.get(convertView, R.id.resumption_score_item4_item_gv_item_time);
        ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean data = datas.get(position);
        if (data != null){
            tv_title.setText(data.getRecSrcTitle());
            tv_time.setText(data.getRecSrcTime());
            TextView tv_score = GvViewHolder.get(convertView, R.id.resumption_score_item4_item_gv_item_score);
            // The score is cleared before any checks, so a null score or a failed parse leaves the
            // cell empty rather than showing a recycled cell's score.
            tv_score.setText("");
            if (data.getDutyScore()!= null) {
                try {
                    // The parsed double is what gets shown, so "2" displays as "得分：2.0分".
                    double score = Double.parseDouble(data.getDutyScore());
                    if (score == 0 && ResumptionScoreItem4Activity.mTitleStr!=null&&"常委会会议".equals(ResumptionScoreItem4Activity.mTitleStr)) {
                        tv_score.setText("");
                    }else {
                        tv_score.setText("得分：" + score + "分");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return convertView;
    }
}
