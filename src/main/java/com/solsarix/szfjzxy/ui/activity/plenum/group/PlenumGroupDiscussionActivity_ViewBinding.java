/*
 * Connects PlenumGroupDiscussionActivity's recycler view and loading layout fields to views in its
 * layout, and unbind clears them again.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class PlenumGroupDiscussionActivity_ViewBinding implements Unbinder {
  private PlenumGroupDiscussionActivity target;

  @UiThread
  public PlenumGroupDiscussionActivity_ViewBinding(PlenumGroupDiscussionActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlenumGroupDiscussionActivity_ViewBinding(PlenumGroupDiscussionActivity target,
      View source) {
    this.target = target;

    // Throws if group_recyclerview or loading is missing from source or has the wrong view type.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlenumGroupDiscussionActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
