/*
 * Connects MotionPeopleActivity's annotated fields and click handler to views in a layout tree,
 * and undoes that in unbind. The constructor looks up each required view by id and assigns it to
 * the matching activity field. Both clickable views get a listener that forwards to onViewClicked,
 * and unbind clears the same references.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class MotionPeopleActivity_ViewBinding implements Unbinder {
  private MotionPeopleActivity target;

  private View rightTitleView;

  private View searchView;

  public MotionPeopleActivity_ViewBinding(MotionPeopleActivity target) {
    // With only the activity given, the window's decor view is searched, so the layout must
    // already be set, as onCreate does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MotionPeopleActivity_ViewBinding(final MotionPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.middle_title_tv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'middle_title_tv'", TextView.class);
    target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contractor_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.right_title_tv, "method 'onViewClicked'");
    rightTitleView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on confirm does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MotionPeopleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middle_title_tv = null;
    target.mCommsearch_filterEt = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
