/*
 * Binds selectable member rows showing name, mobile and org name. Each bean's isSelect flag
 * switches the row background and the text colors between a selected and an unselected style. The
 * flag is read only during binding, so a change to it shows only after the row is rebound.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditMemberListResp;

import java.util.List;

public class ResumptionRecordEditMemberListRvAdapter extends BaseQuickAdapter<ResumptionRecordEditMemberListResp.RowsBean, BaseViewHolder> {
    public ResumptionRecordEditMemberListRvAdapter(List<ResumptionRecordEditMemberListResp.RowsBean> data) {
        super(R.layout.resumption_record_edit_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumptionRecordEditMemberListResp.RowsBean item) {
        // isSelect picks one of two background drawables for the whole row layout.
        helper.setBackgroundRes(R.id.resumption_record_edit_member_item_layout, item.isSelect() ? R.drawable.light_blue_bg_5c : R.drawable.line_greye3_5c);
        helper.setText(R.id.resumption_record_edit_member_item_name_tv, item.getPsnName());
        // The name and phone colors follow the same flag, so both switch to white together when
        // the row is selected.
        helper.setTextColor(R.id.resumption_record_edit_member_item_name_tv, item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color0));
        helper.setText(R.id.resumption_record_edit_member_item_phone_tv, item.getPsnMobile());
        helper.setTextColor(R.id.resumption_record_edit_member_item_phone_tv, item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color0));
        // The resumption_record_edit_member_item_jiebie view only gets a color here; this adapter
        // never sets its text.
        helper.setTextColor(R.id.resumption_record_edit_member_item_jiebie, item.isSelect() ? mContext.getResources().getColor(R.color.color7CC5FF) : mContext.getResources().getColor(R.color.colorA7));
        helper.setText(R.id.resumption_record_edit_member_item_jiebie_tv, item.getOrgName());
        // The org-name text uses the same white/color0 pair as the name and phone.
        helper.setTextColor(R.id.resumption_record_edit_member_item_jiebie_tv, item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color0));
    }
}
