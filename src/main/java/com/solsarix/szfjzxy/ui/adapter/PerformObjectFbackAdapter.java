/*
 * Binds each row to a title, content and time text. Title and content pass through Html.fromHtml
 * to plain text, and any null field is shown as an empty string.
 */
package com.solsarix.szfjzxy.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.PerformObjectFbackResp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

public class PerformObjectFbackAdapter extends CommonAdapter<PerformObjectFbackResp.RowsBean> {
    public PerformObjectFbackAdapter(Context context, List<PerformObjectFbackResp.RowsBean> datas) {
        super(context, R.layout.recycler_item_perform_object_fback, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PerformObjectFbackResp.RowsBean nomalSearchRespEntity, final int position) {
        // fromHtml followed by toString drops tags and decodes entities, so "<b>A&amp;B</b>" shows
        // as "A&B".
        holder.setText(R.id.perform_object_titleTv, nomalSearchRespEntity.getBackTitle() != null ? Html.fromHtml(nomalSearchRespEntity.getBackTitle()).toString() : "");
        holder.setText(R.id.perform_object_contentTv, nomalSearchRespEntity.getBackContent() != null ? Html.fromHtml(nomalSearchRespEntity.getBackContent()).toString() : "");
        // The time string is shown exactly as received, with no parsing or formatting.
        holder.setText(R.id.perform_object_timeTv, nomalSearchRespEntity.getBackTime() != null ? nomalSearchRespEntity.getBackTime() : "");
    }
}
