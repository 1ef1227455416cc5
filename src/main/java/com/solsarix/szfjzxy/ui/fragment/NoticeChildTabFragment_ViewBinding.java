/*
 * Connects NoticeChildTabFragment's three view fields to the views with ids refreshLayout,
 * recyclerView and loading, casting each to its field type, and clears them again in unbind. A
 * view that is missing or of the wrong type makes the lookup fail in the constructor.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeChildTabFragment_ViewBinding implements Unbinder {
  private NoticeChildTabFragment target;

  @UiThread
  public NoticeChildTabFragment_ViewBinding(NoticeChildTabFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeChildTabFragment target = this.target;
    // Setting target to null marks the binding as released, which makes a second unbind call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
