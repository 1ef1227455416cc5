/*
 * Lists the handling records of a motion, choosing one of two row layouts per record by whether
 * its rbDegree text contains 满意. Records without it get the waiting layout, which shows the
 * pending content and an evaluate button that passes the row position to an IEvaluate callback.
 * Records with it get the evaluated layout, which shows reply and evaluation text. Both delegates
 * first fill the shared fields through fillCommon.
 */
package com.solsarix.szfjzxy.ui.adapter.committeemotion;

import android.content.Context;
import android.view.View;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;
import com.bratevik.recyclerview.base.ItemViewDelegate;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 委员提案和委员提诉中办理详情的Adapter
 */

public class MotionDetailAdapter extends MultiItemTypeAdapter<MotionDetailResp.AssignAppListBean> {
    /**
     * Must be set through setIEvaluate before any evaluate button is tapped, because the click
     * handler calls it directly.
     */
    private IEvaluate iEvaluate;
    public MotionDetailAdapter(Context context, List<MotionDetailResp.AssignAppListBean> datas) {
        super(context, datas);
        // The two delegates test exact opposites, so each record matches exactly one of them.
        // rbDegree must be non-null for every record, since both tests call contains on it.
        addItemViewDelegate(new WaitEvaluateDelegate());
        addItemViewDelegate(new AlreadyEvaluateDelegate());
    }

    private class WaitEvaluateDelegate implements ItemViewDelegate<MotionDetailResp.AssignAppListBean> {

        @Override
        public boolean isForViewType(MotionDetailResp.AssignAppListBean item, int position) {
            // Matching is by substring: a degree of 不满意 also contains 满意 and goes to the evaluated
            // layout, while an empty degree comes here.
            return !item.getRbDegree().contains("满意");
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.recycler_item_motion_detail_wait_evaluate;
        }

        @Override
        public void convert(ViewHolder holder, final MotionDetailResp.AssignAppListBean itemContent, final int position) {
            fillCommon(holder, itemContent);
            //待办内容
            holder.setText(R.id.rItem_motionDetail_waitContentTv, DataHelp.getHtmlValue(itemContent.getRbContent()));
            // A new listener is set on each bind, so a recycled row reports the position it was
            // last bound to.
            holder.getView(R.id.rItem_motionDetail_evaluateTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iEvaluate.evaluate(position);
                }
            });
            // A tdState of "0" hides both the pending content and the button, and any other value,
            // null included, shows them. Both branches set visibility so that a recycled row does
            // not keep the previous record's state.
            if ("0".equals(itemContent.getTdState())) {
                holder.setVisible(R.id.rItem_motionDetail_waitContentTv,false);
                holder.setVisible(R.id.rItem_motionDetail_evaluateTv,false);
            }else {
                holder.setVisible(R.id.rItem_motionDetail_waitContentTv,true);
                holder.setVisible(R.id.rItem_motionDetail_evaluateTv,true);
            }

        }
    }

    /**
     * Called by both delegates, so both row layouts must contain these five view ids.
     */
    private void fillCommon(ViewHolder holder, MotionDetailResp.AssignAppListBean bean) {
        //办理单位
        holder.setText(R.id.rItem_motionDetail_sgnOrgidTv, bean.getSgnOrgName());
        //承办单位
        holder.setText(R.id.rItem_motionDetail_sgnOrgNameTv, bean.getSgnHandleunit());
        //办理等级
        holder.setText(R.id.rItem_motionDetail_sgnSignstateTv, bean.getRbDocnum());
        //回复方式
        holder.setText(R.id.rItem_motionDetail_tdStateTv, bean.getRbType());
        //反馈方式
        //如果是未评价就显示未评价，如果有其他的显示其他的
        if (!bean.getRbDegree().contains("满意")){
            // Uses the same test as the waiting delegate, so every waiting row shows 未评价 here
            // rather than the raw degree.
            holder.setText(R.id.rItem_motionDetail_rbDegreeTv, "未评价");
        }else {
            holder.setText(R.id.rItem_motionDetail_rbDegreeTv, bean.getRbDegree());
        }

    }

    private class AlreadyEvaluateDelegate implements ItemViewDelegate<MotionDetailResp.AssignAppListBean> {

        @Override
        public boolean isForViewType(MotionDetailResp.AssignAppListBean item, int position) {
            return item.getRbDegree().contains("满意");
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.recycler_item_motion_detail_already_evaluate;
        }

        @Override
        public void convert(ViewHolder holder,  MotionDetailResp.AssignAppListBean itemContent, int position) {
            fillCommon(holder, itemContent);
            //已办内容
            holder.setText(R.id.rItem_motionDetail_alreadyReplyTv, DataHelp.getHtmlValue(itemContent.getRbContent()));
            //已评价内容
            holder.setText(R.id.rItem_motionDetail_alreadyEvaluateTv, DataHelp.getHtmlValue(itemContent.getRbRemark()));
            
        }
    }

    public void setIEvaluate(IEvaluate iEvaluate){
        this.iEvaluate = iEvaluate;
    }

    /**
     * 跳转到评价页面
     */
    public interface IEvaluate {
        /**
         * Receives the adapter position captured when the tapped row was last bound.
         */
        void evaluate(int position);
    }
}
