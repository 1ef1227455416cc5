/*
 * Connects a ResumptionAnnualReportActivity to its layout through ButterKnife. It stores the
 * status view and the title text in the activity's fields, and it routes back-icon clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionAnnualReportActivity_ViewBinding implements Unbinder {
    private ResumptionAnnualReportActivity target;

    /**
     * The back icon has no field on the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View viewCommonBackIv;

    public ResumptionAnnualReportActivity_ViewBinding(ResumptionAnnualReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResumptionAnnualReportActivity_ViewBinding(final ResumptionAnnualReportActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
        viewCommonBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResumptionAnnualReportActivity target = this.target;
        // Null marks the bindings as already cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.commonTitleTv = null;

        // The listener captures the activity, so it is removed to stop the view from keeping the
        // activity reachable.
        viewCommonBackIv.setOnClickListener(null);
        viewCommonBackIv = null;
    }
}
