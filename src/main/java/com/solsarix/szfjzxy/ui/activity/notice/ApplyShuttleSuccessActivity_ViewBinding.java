/*
 * Wires ApplyShuttleSuccessActivity's single click target to onViewClicked when ButterKnife.bind
 * runs, and throws if that id is missing from the layout. unbind removes that listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ApplyShuttleSuccessActivity_ViewBinding implements Unbinder {
  private ApplyShuttleSuccessActivity target;

  /**
   * Held so unbind can detach its listener, because the activity has no field for this view.
   */
  private View upperLevelView;

  public ApplyShuttleSuccessActivity_ViewBinding(ApplyShuttleSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShuttleSuccessActivity_ViewBinding(final ApplyShuttleSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_shuttle_upperLevelTv, "method 'onViewClicked'");
    upperLevelView = view;
    // Debounced, so rapid repeat taps produce one toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShuttleSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    upperLevelView.setOnClickListener(null);
    upperLevelView = null;
  }
}
