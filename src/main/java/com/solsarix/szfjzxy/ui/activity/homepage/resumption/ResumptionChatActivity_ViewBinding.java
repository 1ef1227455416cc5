/*
 * Connects a ResumptionChatActivity to its layout through ButterKnife. It stores the status view,
 * the title text, the pie chart and three score texts in the activity's fields. It routes
 * back-icon clicks to onViewClicked through a debouncing listener. unbind reverses all of this
 * once, and it throws on any later call.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.solsarix.szfjzxy.R;

public class ResumptionChatActivity_ViewBinding implements Unbinder {
    private ResumptionChatActivity target;

    /**
     * The back icon has no field on the activity, so it is kept here so that unbind can detach its
     * listener.
     */
    private View viewBlackCommonBackIv;

    public ResumptionChatActivity_ViewBinding(ResumptionChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResumptionChatActivity_ViewBinding(final ResumptionChatActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        // The title comes from black_common_title_tv, so the layout must include the dark title
        // bar, or this lookup throws.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.resumption_pie_chat, "field 'pieChart'", PieChart.class);
        target.baseScoreTv = Utils.findRequiredViewAsType(source, R.id.resumption_chat_base_score_tv, "field 'baseScoreTv'", TextView.class);
        target.rewardScoreTv = Utils.findRequiredViewAsType(source, R.id.resumption_chat_reward_score_tv, "field 'rewardScoreTv'", TextView.class);
        target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.resumption_chat_total_score_tv, "field 'totalScoreTv'", TextView.class);
        // The single click source calls onViewClicked(v), which finishes the activity when v's id
        // matches.
        view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
        viewBlackCommonBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResumptionChatActivity target = this.target;
        // The target is cleared before the fields are nulled, so a repeated unbind fails here
        // rather than partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.commonTitleTv = null;
        target.pieChart = null;
        target.baseScoreTv = null;
        target.rewardScoreTv = null;
        target.totalScoreTv = null;

        // The listener holds the activity, so it is removed before the reference is dropped.
        viewBlackCommonBackIv.setOnClickListener(null);
        viewBlackCommonBackIv = null;
    }
}
