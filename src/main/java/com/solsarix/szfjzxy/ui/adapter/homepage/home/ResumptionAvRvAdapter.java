/*
 * Binds list rows with a title flattened from HTML, a push time prefixed with "发表于", and a picture
 * loaded by URL through the app's image helper with rounded bottom corners.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.tool.transformations.RoundedCornersTransformation;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;

import java.util.List;

public class ResumptionAvRvAdapter extends BaseQuickAdapter<MemberInterViewBean.ListBean, BaseViewHolder>{

    public ResumptionAvRvAdapter(List<MemberInterViewBean.ListBean> data) {
        super(R.layout.resumption_av_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInterViewBean.ListBean item) {
        helper.setText(R.id.resumption_av_item_title_tv, Html.fromHtml(item.getTitle()).toString());
        // A null push time prints as "发表于null", because string concatenation turns null into
        // "null".
        helper.setText(R.id.resumption_av_item_push_time_tv, "发表于" + item.getPushTime());
        // The 5dp radius is converted to pixels for the screen density, for example 10px at
        // density 2.0. The margin is 0, and CornerType.BOTTOM rounds only the two lower corners.
        GlideAppUtils.loadImageThree(mContext, item.getPic(), (ImageView) helper.getView(R.id.resumption_av_item_iv), new RoundedCornersTransformation(UiUtil.dip2px(mContext,5), 0, RoundedCornersTransformation.CornerType.BOTTOM));
    }
}
