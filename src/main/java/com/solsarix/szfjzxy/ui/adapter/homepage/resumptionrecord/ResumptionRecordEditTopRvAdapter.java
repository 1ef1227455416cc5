/*
 * Binds each entry of a list of option tiles. The entry's name goes into a text view. Its
 * selection flag picks three things: the icon drawn above the text, the text color and the tile
 * background. Each bind reads only that entry's fields.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ResumptionRecordEditTopBean;

import java.util.List;

public class ResumptionRecordEditTopRvAdapter extends BaseQuickAdapter<ResumptionRecordEditTopBean, BaseViewHolder> {

    public ResumptionRecordEditTopRvAdapter(List<ResumptionRecordEditTopBean> volunteerStartPageBeanList) {
        super(R.layout.resumption_record_edit_top_item,volunteerStartPageBeanList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResumptionRecordEditTopBean volunteerStartPageBean) {
        RelativeLayout itemLayout = helper.getView(R.id.resumption_record_edit_top_item_layout);
        TextView itemTv = helper.getView(R.id.resumption_record_edit_top_item_tv);

        itemTv.setText(volunteerStartPageBean.getName());

        // Both branches set the icon, the text color and the background, so a recycled tile never
        // keeps the look of the entry it showed before.
        if (volunteerStartPageBean.isSelect()){
            setTextDrawable(volunteerStartPageBean.getSelectIcon(),itemTv);
            itemTv.setTextColor(Color.parseColor("#FFFFFF"));
            itemLayout.setBackgroundResource(R.drawable.light_blue_10c);
        }else {
            setTextDrawable(volunteerStartPageBean.getUnSelectIcon(),itemTv);
            itemTv.setTextColor(Color.parseColor("#A7A7A7"));
            itemLayout.setBackgroundResource(R.drawable.greyf6_10c);
        }
    }

    /**
     * Puts the given drawable above the text of the view.
     */
    private void setTextDrawable(int itemId, TextView textView){
        Drawable drawable = mContext.getResources().getDrawable(itemId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size. A newly loaded drawable has zero-size bounds and would draw nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,drawable, null, null);
        // The padding value is in pixels, not dp.
        textView.setCompoundDrawablePadding(5);
    }
}
