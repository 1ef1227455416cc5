/*
 * Shows recommended media news rows: an image loaded through GlideAppUtils from the item's picture
 * value, plus the title, source and push time. Every text field is null-guarded and falls back to
 * an empty string. The title has any HTML markup stripped to plain text.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;

import java.util.List;

/**
 * 描述：融媒推荐数据
 */
public class ConvergenceMediaInfoRvAdapter extends BaseQuickAdapter<ConvergenceMediaInfoListOnResp.ListBean, BaseViewHolder> {


    public ConvergenceMediaInfoRvAdapter(List<ConvergenceMediaInfoListOnResp.ListBean> data) {
        super(R.layout.convergence_media_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvergenceMediaInfoListOnResp.ListBean item) {
        ImageView convergence_media_info_item_iv = helper.getView(R.id.convergence_media_info_item_iv);
        //加载图片
        GlideAppUtils.loadImageThree(mContext, item.getPic(),convergence_media_info_item_iv);
        helper.setText(R.id.convergence_media_info_item_title_tv, item.getTitle()!=null?Html.fromHtml(item.getTitle()).toString():"");
        // The source prefix is always written, so a null source still shows the bare label.
        helper.setText(R.id.convergence_media_info_item_from_tv,"来源："+ (item.getSource()!=null?item.getSource():""));
        helper.setText(R.id.convergence_media_info_item_time_tv, item.getPushTime()!=null?item.getPushTime():"");
    }

}
