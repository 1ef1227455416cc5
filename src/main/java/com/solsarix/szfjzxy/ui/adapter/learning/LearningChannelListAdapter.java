/*
 * Binds each learning channel row: the channel title, up to two course titles taken from its
 * sub-content list, and the channel icon. All titles are stripped of HTML to plain text.
 */
package com.solsarix.szfjzxy.ui.adapter.learning;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.learning.LearningChannelListResp;
import com.solsarix.szfjzxy.tool.transformations.RoundedCornersTransformation;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;

import java.util.List;

public class LearningChannelListAdapter extends BaseQuickAdapter<LearningChannelListResp.RowsBean, BaseViewHolder> {
    public LearningChannelListAdapter(List<LearningChannelListResp.RowsBean> rowsBeans) {
        super(R.layout.activity_e_learning_channel_list_item, rowsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningChannelListResp.RowsBean rowsBean) {

        helper.setText(R.id.activity_e_learning_list_item_title, Html.fromHtml(rowsBean.getChnlTitle()).toString());

        // The first and second course slots are filled independently. A list of one entry fills
        // only the first slot and clears the second, and a null or empty list clears both, so
        // recycled rows never show stale titles.
        if ( rowsBean.getSubContentList() != null && rowsBean.getSubContentList().size() > 0){
            helper.setText(R.id.activity_e_learning_list_item_title1, Html.fromHtml(rowsBean.getSubContentList().get(0).getCoursesTitle()).toString());
        }else {
            helper.setText(R.id.activity_e_learning_list_item_title1, "");
        }

        if ( rowsBean.getSubContentList() != null && rowsBean.getSubContentList().size() > 1){
            helper.setText(R.id.activity_e_learning_list_item_title2, Html.fromHtml(rowsBean.getSubContentList().get(1).getCoursesTitle()).toString());
        }else {
            helper.setText(R.id.activity_e_learning_list_item_title2, "");
        }
        TextView itemTitleTv = helper.getView(R.id.activity_e_learning_list_item_title);
        // Fake bold is set on the title's paint on every bind; it thickens the regular glyphs
        // rather than switching to a bold typeface.
        itemTitleTv.getPaint().setFakeBoldText(true);

        // The icon is rounded by 5 dp converted to pixels, on the bottom corners only.
        GlideAppUtils.loadImageThree(mContext, rowsBean.getChnlIcoUrl(), (ImageView) helper.getView(R.id.activity_e_learning_list_item_imageview), new RoundedCornersTransformation(UiUtil.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.BOTTOM));
    }
}
