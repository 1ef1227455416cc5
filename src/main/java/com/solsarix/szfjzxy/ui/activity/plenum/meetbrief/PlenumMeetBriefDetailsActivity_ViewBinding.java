/*
 * Connects PlenumMeetBriefDetailsActivity's list and loading-layout fields to views found by id
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as root. A lookup whose id is missing, or whose view has the wrong type, fails with
 * an error naming the field.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.meetbrief;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class PlenumMeetBriefDetailsActivity_ViewBinding implements Unbinder {
  private PlenumMeetBriefDetailsActivity target;

  @UiThread
  public PlenumMeetBriefDetailsActivity_ViewBinding(PlenumMeetBriefDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlenumMeetBriefDetailsActivity_ViewBinding(PlenumMeetBriefDetailsActivity target,
      View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.actAendaRecyclerview, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlenumMeetBriefDetailsActivity target = this.target;
    // target is cleared after the first unbind, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
