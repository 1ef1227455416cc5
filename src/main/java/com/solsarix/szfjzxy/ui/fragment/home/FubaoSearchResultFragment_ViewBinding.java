/*
 * Connects FubaoSearchResultFragment's refresh layout and list fields to views looked up by id
 * under a given root, and clears them on unbind.
 */
package com.solsarix.szfjzxy.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FubaoSearchResultFragment_ViewBinding implements Unbinder {
  private FubaoSearchResultFragment target;

  public FubaoSearchResultFragment_ViewBinding(FubaoSearchResultFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the field name is used in the
    // message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FubaoSearchResultFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
