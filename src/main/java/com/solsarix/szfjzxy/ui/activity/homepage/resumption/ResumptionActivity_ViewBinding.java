/*
 * Connects a ResumptionActivity to its layout through ButterKnife. The constructor looks up ten
 * ids under one root view. It stores the status view, the title text and two RelativeLayouts in
 * the activity's fields. It sends clicks from eight views to the activity's single onViewClicked
 * handler through debouncing listeners. Each clicked view is also kept in a field of this binding
 * so that unbind can later remove its listener. unbind works once per binding; a second call
 * throws because target has already been cleared.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and set to null by unbind, which
     * treats null as "already unbound".
     */
    private ResumptionActivity target;

    /**
     * The click-bound views are held here because six of the eight have no field on the activity,
     * so these references are the only way unbind can reach them to remove their listeners.
     */
    private View viewAddressBookLayout;

    private View viewCommonBackIv;

    private View viewScoreLayout;

    private View viewAssessmentMethodLayout;

    private View viewEventManageLayout;

    private View viewResumptionFillReportTv;

    private View viewRecordLayout;

    private View viewAssessmentStandardLayout;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run;
     * otherwise the required lookups below fail.
     */
    public ResumptionActivity_ViewBinding(ResumptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws with the quoted description if its id is missing under source,
     * so a layout lacking any of these ids fails here rather than at first use.
     */
    public ResumptionActivity_ViewBinding(final ResumptionActivity target, View source) {
        this.target = target;

        View view;
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        // This view is both a field and a click source, so it is found once and then cast; a view
        // that is not a RelativeLayout fails the cast check with the given description.
        view = Utils.findRequiredView(source, R.id.address_book_layout, "field 'addressBookLayout' and method 'onViewClicked'");
        target.addressBookLayout = Utils.castView(view, R.id.address_book_layout, "field 'addressBookLayout'", RelativeLayout.class);
        viewAddressBookLayout = view;
        // All eight listeners call the same onViewClicked(v), so the activity must tell the
        // sources apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.score_layout, "field 'scoreLayout' and method 'onViewClicked'");
        target.scoreLayout = Utils.castView(view, R.id.score_layout, "field 'scoreLayout'", RelativeLayout.class);
        viewScoreLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, each id is click-only: nothing is written to the activity, and the view is
        // kept only in this binding's own field.
        view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
        viewCommonBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
        viewRecordLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.event_manage_layout, "method 'onViewClicked'");
        viewEventManageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.assessment_method_layout, "method 'onViewClicked'");
        viewAssessmentMethodLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.assessment_standard_layout, "method 'onViewClicked'");
        viewAssessmentStandardLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumption_fill_report_tv, "method 'onViewClicked'");
        viewResumptionFillReportTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResumptionActivity target = this.target;
        // The target is copied to a local and the field is nulled before any other work, so a
        // repeated call reaches this check and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means the activity no longer refers to these views
        // after unbind.
        target.statusView = null;
        target.commonTitleTv = null;
        target.addressBookLayout = null;
        target.scoreLayout = null;

        // Each anonymous listener captures the activity, so the listeners are detached to stop the
        // views from keeping the activity reachable.
        viewAddressBookLayout.setOnClickListener(null);
        viewAddressBookLayout = null;
        viewScoreLayout.setOnClickListener(null);
        viewScoreLayout = null;
        viewCommonBackIv.setOnClickListener(null);
        viewCommonBackIv = null;
        viewRecordLayout.setOnClickListener(null);
        viewRecordLayout = null;
        viewEventManageLayout.setOnClickListener(null);
        viewEventManageLayout = null;
        viewAssessmentMethodLayout.setOnClickListener(null);
        viewAssessmentMethodLayout = null;
        viewAssessmentStandardLayout.setOnClickListener(null);
        viewAssessmentStandardLayout = null;
        viewResumptionFillReportTv.setOnClickListener(null);
        viewResumptionFillReportTv = null;
    }
}
