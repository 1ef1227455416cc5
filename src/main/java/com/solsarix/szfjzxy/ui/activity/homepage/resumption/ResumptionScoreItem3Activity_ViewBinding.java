/*
 * Connects ResumptionScoreItem3Activity's view fields, the two header texts and the record list,
 * plus its back-icon handler, to views found by id. The one-argument constructor uses the window's
 * decor view as the search root; the other accepts any root. Back clicks go through a debouncing
 * listener to onViewClicked. unbind works once: it nulls every bound field and removes the
 * listener, and calling it again throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionScoreItem3Activity_ViewBinding implements Unbinder {
  private ResumptionScoreItem3Activity target;

  private View commonBackIvView;

  public ResumptionScoreItem3Activity_ViewBinding(ResumptionScoreItem3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumptionScoreItem3Activity_ViewBinding(final ResumptionScoreItem3Activity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, with the quoted text naming
    // the field or method.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.scoreItem3CountTv = Utils.findRequiredViewAsType(source, R.id.score_item3_count_tv, "field 'scoreItem3CountTv'", TextView.class);
    target.scoreItem3ScoreTv = Utils.findRequiredViewAsType(source, R.id.score_item3_score_tv, "field 'scoreItem3ScoreTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_item3_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    commonBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionScoreItem3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.scoreItem3CountTv = null;
    target.scoreItem3ScoreTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity along with the view.
    commonBackIvView.setOnClickListener(null);
    commonBackIvView = null;
  }
}
