/*
 * Connects the two list views of an inflated layout to the fragment's fields and clears them
 * again. The constructor fills mEnsureRecyView and mSwipeRefreshLayout by id;
 * findRequiredViewAsType fails if a view is missing or of the wrong type. unbind nulls both fields
 * and may run only once.
 */
package com.solsarix.szfjzxy.ui.fragment.plenum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlenumLogisticsEnsureFragment_ViewBinding implements Unbinder {
  private PlenumLogisticsEnsureFragment target;

  public PlenumLogisticsEnsureFragment_ViewBinding(PlenumLogisticsEnsureFragment target,
      View source) {
    this.target = target;

    target.mEnsureRecyView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mEnsureRecyView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlenumLogisticsEnsureFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnsureRecyView = null;
    target.mSwipeRefreshLayout = null;
  }
}
