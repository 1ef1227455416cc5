/*
 * Shows member interview rows: a cover image with rounded top corners, plus the title, push time
 * and source. Each text field and the picture value are null-guarded with an empty-string
 * fallback. HTML in the title is stripped to plain text.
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

/**
 * 描述：委员专访数据
 */
public class MemberInterViewRvAdapter extends BaseQuickAdapter<MemberInterViewBean.ListBean, BaseViewHolder> {


    public MemberInterViewRvAdapter(List<MemberInterViewBean.ListBean> data) {
        super(R.layout.member_interview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInterViewBean.ListBean item) {
        // The cover is rounded with a 5 dp radius, converted to pixels by UiUtil.dip2px so the
        // curve looks the same on every screen density, and only the top corners are rounded.
        ImageView member_interview_item_logo_iv = helper.getView(R.id.member_interview_item_logo_iv);
        //加载图片
        GlideAppUtils.loadImageThree(mContext, item.getPic() != null ? item.getPic() : "", member_interview_item_logo_iv, new RoundedCornersTransformation(UiUtil.dip2px(mContext, 5.0F), 0, RoundedCornersTransformation.CornerType.TOP));
        helper.setText(R.id.member_interview_item_title_tv, item.getTitle() != null ? Html.fromHtml(item.getTitle()).toString() : "");
        helper.setText(R.id.member_interview_item_pushtime_tv, item.getPushTime() != null ? item.getPushTime() : "");
        // The source prefix is always written, so a missing source still shows the bare label.
        helper.setText(R.id.member_interview_item_source_tv, "来源：" + (item.getSource() != null ? item.getSource() : ""));
    }

}
