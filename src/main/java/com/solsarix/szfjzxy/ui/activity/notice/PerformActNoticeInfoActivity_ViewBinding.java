/*
 * Binds PerformActNoticeInfoActivity's join and decline buttons to onViewClicked through
 * debouncing listeners, after the parent binding has set up the base screen's views.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PerformActNoticeInfoActivity_ViewBinding extends BaseActNoticeDetailsActivity_ViewBinding {
  private PerformActNoticeInfoActivity target;

  private View viewJoinTv;

  private View viewTakeNoPartTv;

  public PerformActNoticeInfoActivity_ViewBinding(PerformActNoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformActNoticeInfoActivity_ViewBinding(final PerformActNoticeInfoActivity target,
      View source) {
    // The parent binding runs first, so the base class's views are bound before these listeners
    // are added.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_notice_info_joinTv, "method 'onViewClicked'");
    viewJoinTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_notice_info_takenopartTv, "method 'onViewClicked'");
    viewTakeNoPartTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This subclass's own target field guards against repeated calls here. Its listeners are
    // cleared before super.unbind, which keeps its own once-only check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewJoinTv.setOnClickListener(null);
    viewJoinTv = null;
    viewTakeNoPartTv.setOnClickListener(null);
    viewTakeNoPartTv = null;

    super.unbind();
  }
}
