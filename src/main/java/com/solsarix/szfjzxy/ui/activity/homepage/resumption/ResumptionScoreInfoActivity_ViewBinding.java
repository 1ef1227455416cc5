/*
 * Binds the activity's annotated view fields and click handlers to the views under a root view,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. Six views forward clicks to onViewClicked through debouncing listeners, three of them also
 * stored in activity fields; each clicked view is kept here so unbind can detach its listener.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NumberAnimTextView;

public class ResumptionScoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private ResumptionScoreInfoActivity target;

  private View viewBack;

  private View viewTimeLayout;

  private View viewLookInfo;

  private View viewAdvice;

  private View viewChat;

  private View viewYearReport;

  @UiThread
  public ResumptionScoreInfoActivity_ViewBinding(ResumptionScoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumptionScoreInfoActivity_ViewBinding(final ResumptionScoreInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view in the layout fails here with an error naming the field, rather than leaving
    // a null field.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.resumptionScoreInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.resumption_score_info_time_tv, "field 'resumptionScoreInfoTimeTv'", TextView.class);
    target.resumptionScoreInfoScoreTv = Utils.findRequiredViewAsType(source, R.id.resumption_score_info_score_tv, "field 'resumptionScoreInfoScoreTv'", NumberAnimTextView.class);
    target.resumptionScoreInfoRankTv = Utils.findRequiredViewAsType(source, R.id.resumption_score_info_rank_tv, "field 'resumptionScoreInfoRankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resumption_score_info_look_info_tv, "field 'lookInfoTv' and method 'onViewClicked'");
    // castView checks that the found view has the field's type before assigning it.
    target.lookInfoTv = Utils.castView(view, R.id.resumption_score_info_look_info_tv, "field 'lookInfoTv'", TextView.class);
    viewLookInfo = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to the
    // activity's click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_score_info_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.resumption_score_info_advice_layout, "field 'adviceLayout' and method 'onViewClicked'");
    target.adviceLayout = Utils.castView(view, R.id.resumption_score_info_advice_layout, "field 'adviceLayout'", RelativeLayout.class);
    viewAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_score_info_year_report_tv, "field 'reportTv' and method 'onViewClicked'");
    target.reportTv = Utils.castView(view, R.id.resumption_score_info_year_report_tv, "field 'reportTv'", TextView.class);
    viewYearReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, time and chat views have no activity field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_score_info_time_layout, "method 'onViewClicked'");
    viewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_score_info_chat_layout, "method 'onViewClicked'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumptionScoreInfoActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the destroyed views.
    target.statusView = null;
    target.commonTitleTv = null;
    target.resumptionScoreInfoTimeTv = null;
    target.resumptionScoreInfoScoreTv = null;
    target.resumptionScoreInfoRankTv = null;
    target.lookInfoTv = null;
    target.mRecyclerView = null;
    target.adviceLayout = null;
    target.reportTv = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewLookInfo.setOnClickListener(null);
    viewLookInfo = null;
    viewAdvice.setOnClickListener(null);
    viewAdvice = null;
    viewYearReport.setOnClickListener(null);
    viewYearReport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
  }
}
