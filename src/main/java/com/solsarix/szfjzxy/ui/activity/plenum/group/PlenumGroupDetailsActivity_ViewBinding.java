/*
 * Connects PlenumGroupDetailsActivity's annotated view fields to views in its layout and releases
 * them again. The constructors assign the six fields from a source view, and unbind sets them back
 * to null, which can succeed only once per instance.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PlenumGroupDetailsActivity_ViewBinding implements Unbinder {
  private PlenumGroupDetailsActivity target;

  @UiThread
  public PlenumGroupDetailsActivity_ViewBinding(PlenumGroupDetailsActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlenumGroupDetailsActivity_ViewBinding(PlenumGroupDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted field name goes into that error message.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mGroupTv = Utils.findRequiredViewAsType(source, R.id.groupTv, "field 'mGroupTv'", TextView.class);
    target.mCirclesTv = Utils.findRequiredViewAsType(source, R.id.circlesTv, "field 'mCirclesTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'mAddressTv'", TextView.class);
    target.mSecretaryTv = Utils.findRequiredViewAsType(source, R.id.secretaryTv, "field 'mSecretaryTv'", TextView.class);
    target.mTelephoneTv = Utils.findRequiredViewAsType(source, R.id.telephoneTv, "field 'mTelephoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlenumGroupDetailsActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mGroupTv = null;
    target.mCirclesTv = null;
    target.mAddressTv = null;
    target.mSecretaryTv = null;
    target.mTelephoneTv = null;
  }
}
