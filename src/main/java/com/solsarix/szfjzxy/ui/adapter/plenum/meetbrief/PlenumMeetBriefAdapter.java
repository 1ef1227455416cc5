/*
 * Binds meeting-brief entries into a RecyclerView through BaseQuickAdapter, which inflates one row
 * layout per entry and calls convert for each bound row to fill the title and time text views from
 * the entry's theme and creation date.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.meetbrief;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefResp;

import java.util.List;

public class PlenumMeetBriefAdapter extends BaseQuickAdapter<PlenumMeetBriefResp.ListBean, BaseViewHolder> {
    public PlenumMeetBriefAdapter(List<PlenumMeetBriefResp.ListBean> list) {
        super(R.layout.recycler_item_plenum_meet_brief, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlenumMeetBriefResp.ListBean listBean) {
        baseViewHolder.setText(R.id.meet_brief_titleTv, listBean.getActivityInfoTheme());
        // The creation date is shown exactly as the entry holds it; no formatting happens here.
        baseViewHolder.setText(R.id.meet_brief_timeTv, listBean.getCreateDate());
    }
}
