/*
 * Connects PlenumMeetBriefActivity's list and loading-layout fields to views found by id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type.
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

public class PlenumMeetBriefActivity_ViewBinding implements Unbinder {
  private PlenumMeetBriefActivity target;

  @UiThread
  public PlenumMeetBriefActivity_ViewBinding(PlenumMeetBriefActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlenumMeetBriefActivity_ViewBinding(PlenumMeetBriefActivity target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.actAendaRecyclerview, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlenumMeetBriefActivity target = this.target;
    // target is set to null after the first unbind, so any later call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
