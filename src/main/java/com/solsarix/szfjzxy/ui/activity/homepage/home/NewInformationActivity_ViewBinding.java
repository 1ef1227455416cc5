/*
 * Connects NewInformationActivity's annotated fields to the views in its layout and sends
 * back-button clicks to onViewClicked. The constructor looks up each required view and fails if
 * one is missing. unbind then clears those fields and the click listener, and it can run only once
 * per binding.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewInformationActivity_ViewBinding implements Unbinder {
  private NewInformationActivity target;

  private View backView;

  public NewInformationActivity_ViewBinding(NewInformationActivity mNewInformationActivity) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before binding.
    this(mNewInformationActivity, mNewInformationActivity.getWindow().getDecorView());
  }

  public NewInformationActivity_ViewBinding(final NewInformationActivity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewInformationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener ends the link from the view to the activity, so the view no longer
    // holds a reference to it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
