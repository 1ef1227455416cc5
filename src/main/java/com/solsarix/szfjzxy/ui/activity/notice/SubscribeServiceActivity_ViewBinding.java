/*
 * Binds SubscribeServiceActivity's RecyclerView field and routes clicks on the save button to its
 * onViewClicked. The constructor does the lookups and keeps the button in a field. That lets
 * unbind, which may run only once, clear the activity field and detach the listener.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class SubscribeServiceActivity_ViewBinding implements Unbinder {
  private SubscribeServiceActivity target;

  private View saveBtnView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public SubscribeServiceActivity_ViewBinding(SubscribeServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeServiceActivity_ViewBinding(final SubscribeServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.actAendaRecyclerview, "field 'mRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeServiceActivity target = this.target;
    // Thrown on any repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;

    // Detaches the listener that holds the activity, before the view reference is dropped.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
