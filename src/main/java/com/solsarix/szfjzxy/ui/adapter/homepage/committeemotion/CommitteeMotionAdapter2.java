/*
 * Binds committee motion rows: the case title, the proposer, the raise date, a number field and an
 * optional status badge. The state string passed to the constructor is fixed for the adapter's
 * life. For every row, it decides whether the case number or the serial number is shown and
 * whether the badge can appear at all.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion;

import android.content.Context;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionFragListResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

public class CommitteeMotionAdapter2 extends CommonAdapter<CommitteeMotionFragListResp.RowsBean> {
    /**
     * The list state, compared only against the strings "5" and "6", so a null state matches
     * neither and behaves like any other state.
     */
    private String mState;

    public CommitteeMotionAdapter2(Context context, List<CommitteeMotionFragListResp.RowsBean> data, String state) {
        super(context, R.layout.recycler_item_committee_motion2, data);
        this.mState = state;
    }

    @Override
    protected void convert(ViewHolder holder, CommitteeMotionFragListResp.RowsBean item, int position) {
        //案由
        holder.setText(R.id.committee_motion_caseActionTv, DataHelp.getHtmlValue("案由：" + item.getPropTitle()));
        //提案者
        holder.setText(R.id.committee_motion_motionPeopleTv, "提案者：" + item.getPrerPsnorgName());
        //提案日期
        if (item.getPropRaisedate() != null && item.getPropRaisedate().split(" ").length > 0) {
            // Only the text before the first space is shown, so a "day time" value shows just its
            // day part. The length check matters for a value made only of spaces, which split
            // turns into an empty array. Such a value, like null, falls to the bare label.
            holder.setText(R.id.committee_motion_motionTimeTv, "提案日期：" + item.getPropRaisedate().split(" ")[0]);
        } else {
            holder.setText(R.id.committee_motion_motionTimeTv, "提案日期：");
        }
        //状态为5或6时显示提案号，其余显示提案序号
        if ("5".equals(mState) || "6".equals(mState)) {
            holder.setText(R.id.committee_motion_motionNumTv, "提案号：" + item.getPropCaseno());
        } else {
            holder.setText(R.id.committee_motion_motionNumTv, "提案序号：" + item.getPropNum());
        }
        // The value stays -1 when the schedule is null or not a number, because parseInt throws
        // and the exception is caught. Since -1 lies outside 400 to 411, such rows hide the badge.
        int state = -1;
        try {
            state = Integer.parseInt(item.getPropSchedule());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //状态为6且进度在400到411之间时显示状态标志，除此外均不显示
        if ("6".equals(mState) && 400 <= state && state <= 411) {
            // For example, state "6" with schedule "405" shows the badge with the schedule's
            // display text. State "6" with "412", or state "5" with any schedule, hides it.
            holder.setVisible(R.id.committee_motion_stateTv, true);
            holder.setTextColorRes(R.id.committee_motion_stateTv, R.color.white);
            holder.setBackgroundRes(R.id.committee_motion_stateTv, R.drawable.radius12_a7_top_l_rlayout);
            holder.setText(R.id.committee_motion_stateTv, item.getPropScheduleValue());
        } else {
            // The explicit hide is needed because rows are reused, and a row that showed a badge
            // earlier would otherwise keep it.
            holder.setVisible(R.id.committee_motion_stateTv, false);
        }

    }
}
