/*
 * Assigns ActAttendanceActivity's three bound views, found by id, for the list screen. unbind
 * nulls them again. The target is cleared on the first unbind, so a repeat call throws instead of
 * quietly running twice.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActAttendanceActivity_ViewBinding implements Unbinder {
  private ActAttendanceActivity target;

  @UiThread
  public ActAttendanceActivity_ViewBinding(ActAttendanceActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAttendanceActivity_ViewBinding(ActAttendanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated type.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAttendanceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
