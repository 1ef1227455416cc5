/*
 * ButterKnife binding for LogisticsReceiveGuestFragment. It finds the list RecyclerView and the
 * LoadingLayout by id and assigns them, and unbind sets both back to null.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class LogisticsReceiveGuestFragment_ViewBinding implements Unbinder {
  private LogisticsReceiveGuestFragment target;

  public LogisticsReceiveGuestFragment_ViewBinding(LogisticsReceiveGuestFragment target,
      View source) {
    this.target = target;

    // This throws when an id is absent or its view has the wrong type.
    target.actattendace_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.actattendace_detail_recyclerview, "field 'actattendace_detail_recyclerview'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsReceiveGuestFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first.
    this.target = null;

    target.actattendace_detail_recyclerview = null;
    target.mLoadingLayout = null;
  }
}
