/*
 * Connects the material list activity's fields to their views by id and routes back-button clicks
 * to onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlenumEventMaterialListActivity_ViewBinding implements Unbinder {
  private PlenumEventMaterialListActivity target;

  private View backView;

  public PlenumEventMaterialListActivity_ViewBinding(PlenumEventMaterialListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumEventMaterialListActivity_ViewBinding(
      final PlenumEventMaterialListActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if the layout has no view with this id or it is not a SmartRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumEventMaterialListActivity target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
