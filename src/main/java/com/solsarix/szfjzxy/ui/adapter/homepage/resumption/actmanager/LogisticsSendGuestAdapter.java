/*
 * Binds guest send-off records to the same row layout as the pick-up list, showing name,
 * organisation, phone, return remarks and time. The organisation name goes into two views. After
 * layout, a posted check shows the first copy when it fits and switches to the second copy when
 * the first ends in an ellipsis.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 接待嘉宾-送站
 */
public class LogisticsSendGuestAdapter  extends CommonAdapter<LogisticsReceiveGuestResp.RowsBean> {
    public LogisticsSendGuestAdapter(Context context, List<LogisticsReceiveGuestResp.RowsBean> list) {
        super(context,R.layout.recycler_item_logistics_guest, list);
    }

    @Override
    protected void convert(ViewHolder holder, LogisticsReceiveGuestResp.RowsBean item, int position) {
        // Only this prompt text distinguishes the send-off rows from the pick-up rows.
        holder.setText(R.id.logistics_guest_trainNmberPromptTv,"车次回程信息：");
        holder.setText(R.id.logistics_guest_nameTv,item.getPsnName());
        holder.setText(R.id.logistics_guest_circles1Tv,item.getOrgName());
        holder.setText(R.id.logistics_guest_circles2Tv,item.getOrgName());
        holder.setText(R.id.logistics_guest_telnumTv,item.getTrfPhone());
        holder.setText(R.id.logistics_guest_trainNmberTv, DataHelp.getHtmlValue(item.getRemarks()));
        holder.setText(R.id.logistics_guest_timeTv,item.getTrfTime());
        TextView tv1 = (TextView) holder.getView(R.id.logistics_guest_nameTv);
        TextView tv2= (TextView) holder.getView(R.id.logistics_guest_circles1Tv);
        TextView tv3= (TextView) holder.getView(R.id.logistics_guest_circles2Tv);
        // Recycled rows may carry a previous outcome, so both views start hidden each bind.
        // INVISIBLE still lets the first copy be laid out for the ellipsis check.
        tv2.setVisibility(View.INVISIBLE);
        tv3.setVisibility(View.GONE);
        // The runnable executes after the view has been laid out, when the Layout and its ellipsis
        // counts are available.
        tv1.post(new Runnable(){
            @Override
            public void run(){
                // Without a Layout the check is skipped and the first copy stays invisible.
                if(null == tv2 || null == tv2.getLayout()){
                    return;
                }
                int i = tv2.getLayout().getEllipsisCount(tv2.getLineCount()-1);//获取最后一行省略的字符数量，如果没有省略那么返回0
                // A positive count, such as 2 characters elided from the last line, means the name
                // is truncated, so the second copy is shown instead.
                if(i > 0){
                    tv2.setVisibility(View.INVISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                }else{
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.GONE);
                }
            }
        });

    }
}
