/*
 * Lists member rows (name, distinction, phone) as selectable cards. The check flag colors the card
 * background and all three texts together, and null fields are shown as empty text, so a recycled
 * card never keeps stale values.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.test.ReflectOpinionMemberRepeatBean;

import java.util.List;

public class ReflectOpinionMemberRepeatRvAdapter extends BaseQuickAdapter<ReflectOpinionMemberRepeatBean, BaseViewHolder> {
    public ReflectOpinionMemberRepeatRvAdapter(List<ReflectOpinionMemberRepeatBean> data) {
        super(R.layout.reflect_opinion_member_repeat_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReflectOpinionMemberRepeatBean item) {
        LinearLayout layout = helper.getView(R.id.reflect_opinion_member_repeat_item_layout);
        TextView nameTv = helper.getView(R.id.reflect_opinion_member_repeat_item_name_tv);
        TextView distinctionTv = helper.getView(R.id.reflect_opinion_member_repeat_item_distinction_tv);
        TextView phoneTv = helper.getView(R.id.reflect_opinion_member_repeat_item_phone_tv);

        // A null field becomes "" rather than leaving the previous row's text in a reused view.
        nameTv.setText(item.getName() != null?item.getName():"");
        distinctionTv.setText(item.getDistinction() != null?item.getDistinction():"");
        phoneTv.setText(item.getPhone() != null?item.getPhone():"");

        // When checked, all three texts are white on a light-blue card. When unchecked, the card
        // is grey, the name is light grey (#A7A7A7), and the distinction and phone are dark
        // (#333333).
        if(item.isCheck()){
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.light_blue_bg_5c));
            nameTv.setTextColor(Color.parseColor("#FFFFFF"));
            distinctionTv.setTextColor(Color.parseColor("#FFFFFF"));
            phoneTv.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.greyf6_5c));
            nameTv.setTextColor(Color.parseColor("#A7A7A7"));
            distinctionTv.setTextColor(Color.parseColor("#333333"));
            phoneTv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
