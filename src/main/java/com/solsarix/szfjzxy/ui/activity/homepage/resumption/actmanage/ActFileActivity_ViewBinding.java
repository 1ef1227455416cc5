/*
 * Binds ActFileActivity's view fields by id from a root view and routes clicks on the back icon
 * and the search action to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and detaches both
 * listeners, and it can run only once: a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActFileActivity_ViewBinding implements Unbinder {
  private ActFileActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View backView;

  private View searchActionView;

  public ActFileActivity_ViewBinding(ActFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActFileActivity_ViewBinding(final ActFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id, naming the field in the
    // error message.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.act_file_search_et, "field 'searchEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_file_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_file_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // Both click views call onViewClicked, which decides what to do from the view id.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_file_search_action_tv, "method 'onViewClicked'");
    searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActFileActivity target = this.target;
    // target is set to null by the first unbind, so a non-null value is what allows this call to
    // proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.searchEt = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
  }
}
