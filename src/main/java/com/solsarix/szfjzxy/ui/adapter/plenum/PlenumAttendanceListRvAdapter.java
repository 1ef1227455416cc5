/*
 * Binds attendance rows to plenum_attendance_list_item, showing a title, an agenda time line and a
 * sign-in status for each row. The colours depend on whether a time is present and on the state
 * code. BaseQuickAdapter inflates the layout passed to the constructor and calls convert once for
 * each visible row with that row's item.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumAttendanceListBean;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import java.util.List;

public class PlenumAttendanceListRvAdapter extends BaseQuickAdapter<PlenumAttendanceListBean.RowsBean, BaseViewHolder> {

    public PlenumAttendanceListRvAdapter(List<PlenumAttendanceListBean.RowsBean> data) {
        super(R.layout.plenum_attendance_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlenumAttendanceListBean.RowsBean item) {
        helper.setText(R.id.plenum_attendance_list_item_title_tv, item.getActMastitle());
        // A start time that passes isNotBlank is shown in blue after the label. Otherwise the row
        // shows a grey placeholder label instead of an empty value.
        if (MyStringUtils.isNotBlank(item.getActBegintime())) {
            helper.setText(R.id.plenum_attendance_list_item_time_tv, "议程时间：" + item.getActBegintime());
            helper.setTextColor(R.id.plenum_attendance_list_item_time_tv, Color.parseColor("#0F98F6"));
        } else {
            helper.setText(R.id.plenum_attendance_list_item_time_tv, "议程时间：无");
            helper.setTextColor(R.id.plenum_attendance_list_item_time_tv, Color.parseColor("#A7A7A7"));
        }

        // Only "1" and "0" change the status view; any other code leaves its text and colour as
        // they were from the layout or from a previous row bound to this recycled holder.
        // Switching on a null String throws a NullPointerException.
        switch (item.getPrtState()) {
            case "1":
                helper.setText(R.id.plenum_attendance_list_item_status_tv, "已签到");
                helper.setTextColor(R.id.plenum_attendance_list_item_status_tv, Color.parseColor("#45D37E"));
                break;
            case "0":
                helper.setText(R.id.plenum_attendance_list_item_status_tv, "未签到");
                helper.setTextColor(R.id.plenum_attendance_list_item_status_tv, Color.parseColor("#E65B5B"));
                break;
            default:
                break;
        }
    }

}
