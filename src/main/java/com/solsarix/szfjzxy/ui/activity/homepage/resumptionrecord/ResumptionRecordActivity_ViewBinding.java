/*
 * Binds ResumptionRecordActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each id under the source view and assigns the result into the activity's
 * fields. For the seven click ids it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and it keeps each clicked view in its own field so that unbind can detach it.
 * unbind clears the activity fields and those listeners, and it may run only once per binding.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumptionRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Clearing it is how a second unbind is detected.
     */
    private ResumptionRecordActivity target;
    /**
     * Clicked views are kept here even when the activity has no field for them, because unbind
     * needs them to remove their listeners.
     */
    private View startTimeView;
    private View endTimeView;
    private View orgIdNameView;
    private View backView;
    private View screeningView;
    private View resetView;
    private View commitView;

    public ResumptionRecordActivity_ViewBinding(ResumptionRecordActivity target) {
        // The window's decor view serves as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ResumptionRecordActivity_ViewBinding(final ResumptionRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when an id is missing from the
        // layout, so a layout change that drops one of these ids breaks the screen at bind time.
        target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.chooseTimeTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_time_tv, "field 'chooseTimeTv'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_record_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.dialogLatyout = Utils.findRequiredViewAsType(source, R.id.dialog_resumption_record_layout, "field 'dialogLatyout'", CatchRelativeLayout.class);
        target.chooaseNameEt = Utils.findRequiredViewAsType(source, R.id.dialog_resumption_record_name_tv, "field 'chooaseNameEt'", EditText.class);
        // These three views are both fields and click targets. The view is found once, castView
        // checks it is a TextView, and then the listener is attached.
        view = Utils.findRequiredView(source, R.id.dialog_resumption_record_start_time_tv, "field 'chooseStartTimeTv' and method 'onViewClicked'");
        target.chooseStartTimeTv = Utils.castView(view, R.id.dialog_resumption_record_start_time_tv, "field 'chooseStartTimeTv'", TextView.class);
        startTimeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset has run on
        // the main thread, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_resumption_record_end_time_tv, "field 'chooseEndTimeTv' and method 'onViewClicked'");
        target.chooseEndTimeTv = Utils.castView(view, R.id.dialog_resumption_record_end_time_tv, "field 'chooseEndTimeTv'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_resumption_org_id_name_tv, "field 'chooseOrgIdNameTv' and method 'onViewClicked'");
        target.chooseOrgIdNameTv = Utils.castView(view, R.id.dialog_resumption_org_id_name_tv, "field 'chooseOrgIdNameTv'", TextView.class);
        orgIdNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back, screening, reset and commit ids have no activity field, so they are only
        // stored here for unbind.
        view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumption_record_screening_layout, "method 'onViewClicked'");
        screeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_resumption_choose_reset_tv, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_resumption_choose_commit_tv, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and this.target is nulled before anything else, so a second
        // call hits the IllegalStateException.
        ResumptionRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity fields lets the views be collected and makes late callbacks see
        // null, which dissmisssWatiDialog checks for.
        target.statusView = null;
        target.commonTitleTv = null;
        target.chooseTimeTv = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.dialogLatyout = null;
        target.chooaseNameEt = null;
        target.chooseStartTimeTv = null;
        target.chooseEndTimeTv = null;
        target.chooseOrgIdNameTv = null;

        // Each listener is detached before its reference is dropped, so a click after unbind no
        // longer reaches onViewClicked.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        orgIdNameView.setOnClickListener(null);
        orgIdNameView = null;
        backView.setOnClickListener(null);
        backView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
