/*
 * Finds the four views SeconderActivity needs in a source tree and stores them in the activity's
 * fields. Taps on the done title button and the search button go to its onViewClicked through
 * debouncing listeners, and unbind() reverses all of it once.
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

public class SeconderActivity_ViewBinding implements Unbinder {
  private SeconderActivity target;

  /**
   * Both click targets are kept only here, so unbind() can remove their listeners.
   */
  private View viewRightTitleTv;

  private View viewSearchTv;

  /**
   * The decor view is the root, so this must run after setContentView, or the first required
   * lookup throws.
   */
  public SeconderActivity_ViewBinding(SeconderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeconderActivity_ViewBinding(final SeconderActivity target, View source) {
    this.target = target;

    target.middle_title_tv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'middle_title_tv'", TextView.class);
    target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contractor_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
    viewRightTitleTv = Utils.findRequiredView(source, R.id.right_title_tv, "method 'onViewClicked'");
    viewRightTitleTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSearchTv = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onViewClicked'");
    viewSearchTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SeconderActivity target = this.target;
    // Nulling target first makes a repeated unbind() throw instead of touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middle_title_tv = null;
    target.mCommsearch_filterEt = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;

    viewRightTitleTv.setOnClickListener(null);
    viewRightTitleTv = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
