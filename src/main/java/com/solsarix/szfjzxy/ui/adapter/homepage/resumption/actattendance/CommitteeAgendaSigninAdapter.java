/*
 * Binds one committee member's attendance row: the name, a sign-in icon and a status badge. The
 * badge background, the badge text and the name colour are picked from the attendance type name.
 * When BuildApps.isNfc() is true, the row also shows the member's group and uses a second icon.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;

import java.util.List;

/**
 * 委员出勤明细
 */

public class CommitteeAgendaSigninAdapter extends BaseQuickAdapter<ActattendanceDetailResp.RowsBean, BaseViewHolder> {
    /**
     * The three colours are parsed once in the constructor and reused on every bind; they are
     * orange, blue and grey.
     */
    private int color1, color2, color3;

    public CommitteeAgendaSigninAdapter(List<ActattendanceDetailResp.RowsBean> data) {
        super(R.layout.recycler_item_committee_agenda_signin, data);
        color1 = Color.parseColor("#fda82f");
        color2 = Color.parseColor("#0079fe");
        color3 = Color.parseColor("#a7a7a7");
    }

    @Override
    protected void convert(BaseViewHolder helper, ActattendanceDetailResp.RowsBean item) {
            // The group text is set only in this branch. When isNfc() is false, the group view is
            // not touched here.
            if (BuildApps.isNfc()){
                helper.setText(R.id.committee_adgenda_groupTv,item.getActNogroup());
                helper.setImageResource(R.id.committee_adgenda_signinIv, R.drawable.qiandaorenyuan2);
            }else{
                helper.setImageResource(R.id.committee_adgenda_signinIv,
                R.drawable.qiandaorenyuan);
            }

        helper.setText(R.id.committee_adgenda_nameTv, item.getPsnName());

        String alreadyString = item.getAttendanceTypeName();
        //出席
        if ("出席".equals(alreadyString)) {
            helper.setBackgroundRes(R.id.committee_adgenda_signinTv, R.drawable.radius5_0079fe_btom_lr_rlayout);
            helper.setTextColor(R.id.committee_adgenda_nameTv, color2);
            helper.setText(R.id.committee_adgenda_signinTv, "已签到");
        } else if ("未审核".equals(alreadyString)) {//未签到
            helper.setBackgroundRes(R.id.committee_adgenda_signinTv, R.drawable.radius5_a7_btom_lr_rlayout);
            helper.setTextColor(R.id.committee_adgenda_nameTv, color3);
            helper.setText(R.id.committee_adgenda_signinTv, "未签到");
        } else {//请假
            helper.setBackgroundRes(R.id.committee_adgenda_signinTv, R.drawable.radius5_fda82f_btom_lr_rlayout);
            helper.setTextColor(R.id.committee_adgenda_nameTv, color1);
            helper.setText(R.id.committee_adgenda_signinTv, "已请假");
        }
    }
}
