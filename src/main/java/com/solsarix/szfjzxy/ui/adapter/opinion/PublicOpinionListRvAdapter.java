/*
 * Binds opinion rows into a single-layout list: a type-dependent label icon, an optional delete
 * icon, the title, a category tag and the update date. Each bind first resets both icons to a
 * default state and then lets the row type override it. That reset matters because views are
 * recycled and some cases change only part of the state. Taps on the delete icon are registered as
 * child clicks and handled outside the adapter.
 */
package com.solsarix.szfjzxy.ui.adapter.opinion;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;

import java.util.List;

public class PublicOpinionListRvAdapter extends BaseQuickAdapter<OpinionListResp.RowsBean, BaseViewHolder> {
    public PublicOpinionListRvAdapter(List<OpinionListResp.RowsBean> data) {
        super(R.layout.public_opinion_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionListResp.RowsBean item) {
        // This is registered on every row, even though the delete icon is visible only for type
        // "2".
        helper.addOnClickListener(R.id.public_opinion_list_item_del_iv);

        ImageView labelIv = helper.getView(R.id.public_opinion_list_item_label_iv);
        ImageView delIv = helper.getView(R.id.public_opinion_list_item_del_iv);
        // These three lines restore the defaults: reflect label, label visible, delete hidden.
        // Without them, a reused view from a type-"2" row would keep a hidden label and a visible
        // delete icon.
        labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.reflect_label_icon));
        delIv.setVisibility(View.GONE);
        labelIv.setVisibility(View.VISIBLE);
        // getType() must not be null, because a switch on a null String throws
        // NullPointerException. Values outside "1" to "6" keep the defaults.
        switch (item.getType()){
            case "1":
                labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.reflect_label_icon));
                break;
            case "2":
                labelIv.setBackground(null);
                // INVISIBLE keeps the label's space in the layout while the delete icon takes its
                // place.
                labelIv.setVisibility(View.INVISIBLE);
                delIv.setVisibility(View.VISIBLE);
                break;
            case "3":
                labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.use_label_icon));
                break;
            case "4":
                labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.unuse_label_icon));
                break;
            case "5":
                labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.use_instruction_icon));
                break;
            case "6":
                labelIv.setBackground(mContext.getResources().getDrawable(R.drawable.use_unstruction_icon));
                break;
        }

        helper.setText(R.id.public_opinion_list_item_title_tv, item.getSifTitle());
        // The tag is checked by the ids but built from the names. With both present as "A" and "B"
        // it reads "#A-B", with only the second it reads "-B", and with neither it is empty.
        StringBuffer tipStr = new StringBuffer();
        if(item.getSifType1() != null) {
            tipStr.append("#").append(item.getSifType1Name());
        }
        if(item.getSifType2() != null){
            tipStr.append("-").append(item.getSifType2Name());
        }
        helper.setText(R.id.public_opinion_list_item_tip_tv, tipStr.toString());
        // The update date is parsed with the pattern "yyyy-MM-dd" into a time value, then
        // reformatted by longToString10.
        helper.setText(R.id.public_opinion_list_item_time_tv, DateFormatUtils.longToString10(DateFormatUtils.dateToTimes(item.getUpdateDate(), "yyyy-MM-dd")));
    }
}
