/*
 * Lists member types as rows with a leading checkbox icon. The check flag selects both the text
 * color and which icon is drawn to the left of the name.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.test.ReflectOpinionMemberTypeBean;

import java.util.List;

public class ReflectOpinionMemberTypeRvAdapter extends BaseQuickAdapter<ReflectOpinionMemberTypeBean, BaseViewHolder> {
    public ReflectOpinionMemberTypeRvAdapter(List<ReflectOpinionMemberTypeBean> data) {
        super(R.layout.reflect_opinion_member_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReflectOpinionMemberTypeBean item) {
        TextView nameTv = helper.getView(R.id.reflect_opinion_member_type_item_name_tv);
        // A null type name is shown as empty text.
        nameTv.setText(item.getTypeName() != null?item.getTypeName():"");
        // Checked rows get blue text and the checked icon; unchecked rows get dark text and the
        // unchecked icon.
        if(item.isCheck()){
            nameTv.setTextColor(Color.parseColor("#459BFC"));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.blue_fang_check_icon);
            // setCompoundDrawables draws each drawable at its own bounds, so the bounds must be
            // set first, here to the intrinsic minimum size. Without them the icon would have zero
            // size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameTv.setCompoundDrawables(drawable, null, null, null);
        }else {
            nameTv.setTextColor(Color.parseColor("#333333"));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.blue_fang_uncheck_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameTv.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
