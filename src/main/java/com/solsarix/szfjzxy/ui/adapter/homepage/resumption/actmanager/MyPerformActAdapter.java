/*
 * Binds performance-activity rows: a status badge picked from Vdef5, an HTML title and body, a
 * start time, and a tappable view that hands the row's item to an optional listener registered by
 * the host.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.bratevik.recyclerview.adapter.CommonAdapter;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 我的履职-活动
 */

public class MyPerformActAdapter extends CommonAdapter<PerformActResp.RowsBean> {
    /**
     * Null until setOnChildClickListener is called; taps before then are ignored.
     */
    private OnChildClickListener mOnChildClickListener;

    public void setOnChildClickListener(OnChildClickListener mOnChildClickListener) {
        this.mOnChildClickListener = mOnChildClickListener;
    }

    public interface OnChildClickListener<T> {
        void onChildClick(T item);
    }
    public MyPerformActAdapter(Context context, List<PerformActResp.RowsBean> list) {
        super(context, R.layout.recycler_item_my_perform_act, list);
    }

    @Override
    protected void convert(ViewHolder holder, PerformActResp.RowsBean item, int position) {

        // Comparing from the literal side means a null Vdef5 falls through to the default badge,
        // which reuses the not-started image for any unrecognised status.
        if("已结束".equals(item.getVdef5()))
            holder.setImageResource(R.id.performa_act_statucIv, R.drawable.yijieshu);
        else if("进行中".equals(item.getVdef5()))
            holder.setImageResource(R.id.performa_act_statucIv,R.drawable.jinxingzhong);
        else if("未开始".equals(item.getVdef5()))
            holder.setImageResource(R.id.performa_act_statucIv,R.drawable.daikaishihuise);
        else
            holder.setImageResource(R.id.performa_act_statucIv,R.drawable.daikaishihuise);

        HtmlTextView perform_act_contentTv = (HtmlTextView) holder.getView(R.id.perform_act_contentTv);

        holder.setText(R.id.performa_act_titleTv, DataHelp.getHtmlValue(item.getActMastitle()));
        // The content goes through HtmlTextView.setHtml so its markup is rendered rather than
        // shown as tags.
        perform_act_contentTv.setHtml(DataHelp.getHtmlValue(item.getActContent()));
        perform_act_contentTv.setTextIsSelectable(false);
        TextView tt = (TextView) holder.getView(R.id.haTT);
        // A new click listener is set on each bind, so a recycled row reports the item it
        // currently shows, not one from an earlier position.
        tt.setOnClickListener(v -> {
            if(null != mOnChildClickListener){
                mOnChildClickListener.onChildClick(item);
            }
        });
        holder.setText(R.id.perform_act_timeTv,item.getActBegintime());


    }
}
