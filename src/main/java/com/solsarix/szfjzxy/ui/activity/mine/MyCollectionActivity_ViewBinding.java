/*
 * Binds MyCollectionActivity's view fields by id from a root view, and routes clicks on the delete
 * button and the search button to onViewClicked. unbind clears those fields and both click
 * listeners. The single-argument constructor uses the window's decor view as the root, so it only
 * works after setContentView.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View editDelTvView;
  private View performSearchTvView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. This makes a
   * layout mismatch fail at bind time instead of later.
   */
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", SearchLayout.class);
    target.mPerform_filterEt = Utils.findRequiredViewAsType(source, R.id.perform_filterEt, "field 'mPerform_filterEt'", EditText.class);
    // editDelTv is both a field and a click target, so it is looked up once, cast for the field,
    // and kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.editDelTv, "field 'editDelTv' and method 'onViewClicked'");
    target.editDelTv = Utils.castView(view, R.id.editDelTv, "field 'editDelTv'", TextView.class);
    editDelTvView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, which avoids double toggles or duplicate delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    // The search button is only a click target and has no field, so it is kept just to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.perform_searchTv, "method 'onViewClicked'");
    performSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mPerform_filterEt = null;
    target.editDelTv = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;

    // Removing the listeners drops the references from the views to the activity.
    editDelTvView.setOnClickListener(null);
    editDelTvView = null;
    performSearchTvView.setOnClickListener(null);
    performSearchTvView = null;
  }
}
