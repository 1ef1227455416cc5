/*
 * Binds the search layout, refresh layout, list, loading layout and filter box of
 * ParticipantStateActivity to views found by id, and routes clicks on the search button to
 * onViewClicked. The one-argument constructor searches the activity window's decor view. Every
 * lookup is required, so a missing or wrongly typed view fails while binding. unbind nulls the
 * fields and removes the click listener.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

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

public class ParticipantStateActivity_ViewBinding implements Unbinder {
  private ParticipantStateActivity target;

  /**
   * Keeps the search button so that unbind can remove its listener.
   */
  private View view7f0905db;

  public ParticipantStateActivity_ViewBinding(ParticipantStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParticipantStateActivity_ViewBinding(final ParticipantStateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", SearchLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", CustomSmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    target.perform_filterEt = Utils.findRequiredViewAsType(source, R.id.perform_filterEt, "field 'perform_filterEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perform_searchTv, "method 'onViewClicked'");
    view7f0905db = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ParticipantStateActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;
    target.perform_filterEt = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
  }
}
