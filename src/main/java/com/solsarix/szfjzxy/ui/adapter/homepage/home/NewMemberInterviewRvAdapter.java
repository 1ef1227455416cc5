/*
 * Shows a single image per row, taken from a drawable resource id held by each bean; nothing else
 * is bound.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.NewMemberInterviewBean;

import java.util.List;

// 首页中新人面试专用的适配器类
public class NewMemberInterviewRvAdapter extends BaseQuickAdapter<NewMemberInterviewBean, BaseViewHolder> {
    public NewMemberInterviewRvAdapter(List<NewMemberInterviewBean> data) {
        super(R.layout.new_member_interview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMemberInterviewBean item) {
        // getImageSrc is used as a resource id, so the image comes straight from app resources
        // with no network load.
        helper.setImageResource(R.id.new_member_interview_item_iv, item.getImageSrc());
    }
}
