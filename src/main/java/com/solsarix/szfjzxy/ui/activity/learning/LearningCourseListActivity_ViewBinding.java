/*
 * Binds LearningCourseListActivity's annotated views and its back-button click in the same way as
 * the channel-list binding, using the common_refresh ids. unbind clears them again.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningCourseListActivity_ViewBinding implements Unbinder {
  private LearningCourseListActivity target;

  private View backButtonView;

  public LearningCourseListActivity_ViewBinding(LearningCourseListActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LearningCourseListActivity_ViewBinding(final LearningCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // These ids differ from the channel list's resumption_record ones. If the layout lacks either,
    // findRequiredViewAsType throws at bind time, and a view of another type fails with an error
    // that names the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LearningCourseListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the click listener drops the view's path back to the activity. onDestroy calls
    // unbind after super.onDestroy.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
