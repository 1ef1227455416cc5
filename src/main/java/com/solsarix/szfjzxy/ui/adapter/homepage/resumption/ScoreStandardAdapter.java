/*
 * Shows a list of scoring-standard images, one per string, loading each into the row's ImageView
 * with Glide using the adapter's mContext.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;

import java.util.List;

/**
 * 履职评分标准图片 适配器
 */

public class ScoreStandardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScoreStandardAdapter(List<String> data) {
        super(R.layout.recycler_item_score_standard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.score_standard_Iv);
        // Any exception thrown while the Glide request is built or started is printed and dropped,
        // so the row stays as it was instead of crashing the list.
        try {
            Glide.with(mContext)
                    .load(item)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
