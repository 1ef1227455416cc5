/*
 * Connects the fragment's two annotated fields to views in its inflated layout, looking each one
 * up by id and checking its type. unbind clears both fields and drops the target, so a second call
 * to unbind throws.
 */
package com.solsarix.szfjzxy.ui.fragment.opinion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicOpinionUnitFragment_ViewBinding implements Unbinder {
  private PublicOpinionUnitFragment target;

  @UiThread
  public PublicOpinionUnitFragment_ViewBinding(PublicOpinionUnitFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of a different class; the quoted field name is
    // used in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicOpinionUnitFragment target = this.target;
    // Clearing target right after this check is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
