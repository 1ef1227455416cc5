/*
 * Binds each dictionary row to the member type row layout. The row shows its label, with the text
 * colour and the square icon on the left chosen by the row's check flag: blue and checked, or dark
 * grey and unchecked.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;

import java.util.List;

/**
 * The reporter identity rows of the opinion form, each checked or not, like the member type
 * rows.
 */
public class ReflectOpinionPsnTypeRvAdapter extends BaseQuickAdapter<DicListResp.RowsBean, BaseViewHolder> {
    public ReflectOpinionPsnTypeRvAdapter(List<DicListResp.RowsBean> data) {
        super(R.layout.reflect_opinion_member_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DicListResp.RowsBean item) {
        TextView nameTv = helper.getView(R.id.reflect_opinion_member_type_item_name_tv);
        // A null label is shown as empty text instead of being passed to setText.
        nameTv.setText(item.getLabel() != null ? item.getLabel() : "");
        nameTv.setTextColor(Color.parseColor(item.isCheck() ? "#459BFC" : "#333333"));
        Drawable drawable = mContext.getResources().getDrawable(item.isCheck() ? R.drawable.blue_fang_check_icon : R.drawable.blue_fang_uncheck_icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nameTv.setCompoundDrawables(drawable, null, null, null);
    }
}
