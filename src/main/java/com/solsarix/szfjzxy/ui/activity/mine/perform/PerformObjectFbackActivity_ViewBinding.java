/*
 * Connects PerformObjectFbackActivity's fields to its layout views and forwards taps on the search
 * button to onViewClicked. The button is kept so that unbind can detach its listener as well as
 * clear the fields.
 */
package com.solsarix.szfjzxy.ui.activity.mine.perform;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CustomSmartRefreshLayout;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class PerformObjectFbackActivity_ViewBinding implements Unbinder {
  private PerformObjectFbackActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewSearchTv;

  public PerformObjectFbackActivity_ViewBinding(PerformObjectFbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the click listener below captures it.
   */
  public PerformObjectFbackActivity_ViewBinding(final PerformObjectFbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", SearchLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", CustomSmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mPerform_filterEt = Utils.findRequiredViewAsType(source, R.id.perform_filterEt, "field 'mPerform_filterEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perform_searchTv, "method 'onViewClicked'");
    viewSearchTv = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap starts only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerformObjectFbackActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;
    target.mPerform_filterEt = null;

    // Removing the listener stops it calling into the activity after unbinding.
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
