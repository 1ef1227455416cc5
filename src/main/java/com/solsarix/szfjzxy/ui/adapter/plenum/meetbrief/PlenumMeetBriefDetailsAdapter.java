/*
 * Binds meeting-brief detail entries to rows that each hold one image, which Glide loads from the
 * entry's path into the row's image view, showing a placeholder drawable until the load finishes.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.meetbrief;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefDetailsResp;

import java.util.List;

public class PlenumMeetBriefDetailsAdapter extends BaseQuickAdapter<PlenumMeetBriefDetailsResp.ListBean, BaseViewHolder> {
    public PlenumMeetBriefDetailsAdapter(List<PlenumMeetBriefDetailsResp.ListBean> list) {
        super(R.layout.recycler_item_plenum_meet_brief_details, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlenumMeetBriefDetailsResp.ListBean listBean) {
        // The view is looked up on every bind because Glide needs the target view of the row being
        // bound.
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.meet_brief_details_iv);
        // Any exception thrown while starting the load is printed and swallowed, so one bad entry
        // does not stop the rest of the list from binding.
        try {
            ((RequestBuilder) Glide.with(this.mContext).load(listBean.getPath()).placeholder(R.drawable.placeholder_icon)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
