/*
 * Binds participant rows on a CommonAdapter: a circular avatar, a name, a status line, an optional
 * org name and an update date. The constructor takes no data list. The subclass keeps its own
 * context field, which every Glide call in convert uses. Because rows are recycled, each branch
 * sets both states of the avatar and the org view.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ParticipantStateResp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

public class ParticipantStateAdapter extends CommonAdapter<ParticipantStateResp.RowsBean> {

    public ParticipantStateAdapter(Context context) {
        super(context, R.layout.recycler_item_participant_state);
        // Stores the context in this class's own private field, which the Glide calls below read.
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ParticipantStateResp.RowsBean item, int position) {
        ImageView iv = holder.getView(R.id.participant_stateIv);
        if (!TextUtils.isEmpty(item.getPhoto())) {

            try {
                // CircleCrop crops the photo to a circle, and a failed load falls back to the
                // default head icon.
                Glide.with(mContext).load(item.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.base_head_icon).into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // clear cancels any pending load on this recycled view, so an earlier request for
            // another row cannot replace the default icon later.
            Glide.with(mContext).clear(iv);
            iv.setImageResource(R.drawable.base_head_icon);
        }
        holder.setText(R.id.participant_state_nameTv, item.getPsnName());
        // Only state "1" writes a status text. Other values clear the status text.
        if ("1".equals(item.getAplyState())) {
            holder.setText(R.id.participant_state_curstatusTv, "当前状态： 确认参加");
        } else {
            holder.setText(R.id.participant_state_curstatusTv, "");
        }
        // The org view is shown again whenever a name exists, because a recycled holder may have
        // been hidden by an earlier row.
        if (!TextUtils.isEmpty(item.getOrgName())) {
            holder.setText(R.id.participant_state_partyTv, item.getOrgName());
            holder.setVisible(R.id.participant_state_partyTv, true);
        } else {
            holder.setVisible(R.id.participant_state_partyTv, false);
        }
        holder.setText(R.id.participant_state_timeTv, item.getUpdateDate());
    }

    private Context mContext;
}
