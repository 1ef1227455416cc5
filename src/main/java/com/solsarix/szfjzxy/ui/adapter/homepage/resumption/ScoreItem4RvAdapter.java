/*
 * Binds one attendance-statistics card per ResumptionScoreItemResp. Each card has a title with a
 * detail count, three counts for present, leave and absent in two text sizes, and a grid of detail
 * records. Only the first DutyDetailBeanX group is read: its list is both counted and fed to a
 * ScoreItem4RvGvAdapter. Tapping a grid cell routes to "/home/ResumptionRecordInfoActivity" with
 * three ids taken from that cell's record.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.ui.view.MyGridView;

import java.util.List;

/**
 * 履职得分出勤统计 适配器
 */

public class ScoreItem4RvAdapter extends BaseQuickAdapter<ResumptionScoreItemResp, BaseViewHolder> {
    public ScoreItem4RvAdapter(List<ResumptionScoreItemResp> data) {
        super(R.layout.resumption_score_item4_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumptionScoreItemResp item) {
        StringBuffer sb = new StringBuffer();
        sb.append(item.getParentName2());    //父二级标题名称
        //判断是否有明细记录
        boolean hasDetail = null!=item.getDutyDetail()&&item.getDutyDetail().size()>0&&null!=item.getDutyDetail().get(0)&&null!=item.getDutyDetail().get(0).getDutyDetail()&&item.getDutyDetail().get(0).getDutyDetail().size()>0;
        // hasDetail guards every get(0) below. A null or empty outer list, a null first group, or
        // a null or empty inner list all count as no detail. So the title ends in "(0次)" and the
        // grid is left empty.
        if(hasDetail){
            sb.append("("); //左括号
            // Only the size of the first group's list is shown. For an inner list of 3 records,
            // the title reads "name(3次)".
            sb.append(item.getDutyDetail().get(0).getDutyDetail().size());  //明细总次数
            sb.append("次)"); //右后括号
        } else {
            sb.append("(0次)"); //明细总次数
        }
        TextView tv = helper.getView(R.id.resumption_score_item4_item_title2_tv);
        // On Android, requestFocus only succeeds in touch mode if the view is focusable in touch
        // mode, which is why the flag is set first. Only the row at adapter position 0 does this.
        if (helper.getAdapterPosition() == 0){
            tv.setFocusableInTouchMode(true);
            tv.requestFocus(); //获取焦点
        }
        helper.setText(R.id.resumption_score_item4_item_title2_tv, sb.toString());

        Spannable spannable_check1 = new SpannableString("出席情况：" + item.getCheck1() + "次");
        Spannable spannable_check2 = new SpannableString("请假情况：" + item.getCheck2() + "次");
        Spannable spannable_check4 = new SpannableString("缺勤情况：" + item.getCheck4() + "次");
        // Each label such as "出席情况：" is five characters, counting the full-width colon, so 0..5 is
        // drawn at 13dp. The count and "次" are drawn at 16dp; the true flag makes the size dip.
        // For "出席情况：4次", the span 5..7 covers "4次".
        spannable_check1.setSpan(new AbsoluteSizeSpan(13, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable_check1.setSpan(new AbsoluteSizeSpan(16, true), 5, spannable_check1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable_check2.setSpan(new AbsoluteSizeSpan(13, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable_check2.setSpan(new AbsoluteSizeSpan(16, true), 5, spannable_check2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable_check4.setSpan(new AbsoluteSizeSpan(13, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable_check4.setSpan(new AbsoluteSizeSpan(16, true), 5, spannable_check4.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.resumption_score_item4_item_check1_tv, spannable_check1);
        helper.setText(R.id.resumption_score_item4_item_check2_tv, spannable_check2);
        helper.setText(R.id.resumption_score_item4_item_check4_tv, spannable_check4);

        MyGridView gridView  = helper.getView(R.id.resumption_score_item4_item_gv);
        // The grid view is reused when a row is recycled, so both the adapter and the listener are
        // cleared here. Otherwise a row with no detail would show and react to the previous row's
        // records.
        if (!hasDetail) {
            gridView.setAdapter(null);
            gridView.setOnItemClickListener(null);
            return;
        }
        ScoreItem4RvGvAdapter gvAdapter = new ScoreItem4RvGvAdapter(mContext, item.getDutyDetail().get(0).getDutyDetail());

        gridView.setAdapter(gvAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the tapped cell's index into the same list the grid adapter
                // shows, so it picks that cell's record.
                ARouter.getInstance().build("/home/ResumptionRecordInfoActivity")
                        .withString("recordId", item.getDutyDetail().get(0).getDutyDetail().get(position).getRecordId())
                        .withString("recSourceId", item.getDutyDetail().get(0).getDutyDetail().get(position).getRecSourceId())
                        .withString("itemDicId", item.getDutyDetail().get(0).getDutyDetail().get(position).getItemDicId())
                        .navigation();
            }
        });
    }
}
