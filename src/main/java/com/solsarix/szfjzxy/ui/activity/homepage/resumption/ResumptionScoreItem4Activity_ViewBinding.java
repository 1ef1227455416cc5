/*
 * Binds ResumptionScoreItem4Activity's annotated view fields to views found in the layout by id,
 * and forwards taps on the back icon to onViewClicked. unbind reverses every assignment and
 * detaches the click listener. A second call to unbind fails, because the target reference is
 * cleared on the first.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionScoreItem4Activity_ViewBinding implements Unbinder {
  private ResumptionScoreItem4Activity target;

  /**
   * Keeps the back-icon view so unbind can remove its listener; the field is named after the
   * view's numeric id.
   */
  private View view7f0901ae;

  @UiThread
  public ResumptionScoreItem4Activity_ViewBinding(ResumptionScoreItem4Activity target) {
    // With no root given, lookups search the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumptionScoreItem4Activity_ViewBinding(final ResumptionScoreItem4Activity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw, using the quoted description, if the id is missing or the view
    // is of another type.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.score_item4_title2_tv, "field 'title2Tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_item4_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    view7f0901ae = view;
    // The debouncing listener drops repeated taps that arrive too close together before handing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumptionScoreItem4Activity target = this.target;
    // The first unbind clears target, so this check turns a second call into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.title2Tv = null;
    target.mRecyclerView = null;

    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
