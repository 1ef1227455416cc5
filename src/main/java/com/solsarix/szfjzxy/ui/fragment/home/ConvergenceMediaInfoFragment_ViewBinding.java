/*
 * Connects ConvergenceMediaInfoFragment's two bound fields to views found by id under a given
 * root, and clears them again on unbind.
 */
package com.solsarix.szfjzxy.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConvergenceMediaInfoFragment_ViewBinding implements Unbinder {
  private ConvergenceMediaInfoFragment target;

  public ConvergenceMediaInfoFragment_ViewBinding(ConvergenceMediaInfoFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type; the field name is used in the
    // message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvergenceMediaInfoFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
