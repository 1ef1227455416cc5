/*
 * Connects ContractorActivity's annotated fields to views found under a root view, and sends
 * clicks on right_title_tv and commsearch_searchTv to onViewClicked. unbind undoes this by nulling
 * the fields and removing both click listeners. A second unbind throws.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class ContractorActivity_ViewBinding implements Unbinder {
  private ContractorActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  private View rightTitleTvView;
  private View searchTvView;

  public ContractorActivity_ViewBinding(ContractorActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public ContractorActivity_ViewBinding(final ContractorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // text names the field in that error.
    target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contractor_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_title_tv, "method 'onViewClicked'");
    rightTitleTvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractorActivity target = this.target;
    // Fails fast when bindings were already cleared, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommsearch_filterEt = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;

    rightTitleTvView.setOnClickListener(null);
    rightTitleTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
