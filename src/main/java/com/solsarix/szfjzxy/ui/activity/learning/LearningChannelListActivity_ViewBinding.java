/*
 * Wires LearningChannelListActivity's annotated fields to views found in its layout and routes
 * back-button clicks to onViewClicked. unbind reverses both.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningChannelListActivity_ViewBinding implements Unbinder {
  private LearningChannelListActivity target;

  private View backButtonView;

  public LearningChannelListActivity_ViewBinding(LearningChannelListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LearningChannelListActivity_ViewBinding(final LearningChannelListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout. A layout change that drops one of these ids therefore fails at bind time.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.dialogLatyout = Utils.findRequiredViewAsType(source, R.id.dialog_resumption_record_layout, "field 'dialogLatyout'", CatchRelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    backButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LearningChannelListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call before anything
    // else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mRecyclerView = null;
    target.dialogLatyout = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listener removes the view's reference to the anonymous class, which holds the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
