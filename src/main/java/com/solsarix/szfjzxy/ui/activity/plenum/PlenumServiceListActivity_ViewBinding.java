/*
 * ButterKnife binding for PlenumServiceListActivity: the constructor looks up the status view,
 * logo and grid by id and assigns them to the activity's fields, and unbind nulls those fields and
 * forgets the activity.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PlenumServiceListActivity_ViewBinding implements Unbinder {
  private PlenumServiceListActivity target;

  public PlenumServiceListActivity_ViewBinding(PlenumServiceListActivity target) {
    // With no explicit root, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumServiceListActivity_ViewBinding(PlenumServiceListActivity target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the layout lacks this id, rather than leaving a null
    // field.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.plenum_service_logo_iv, "field 'logoIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.plenum_service_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlenumServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above
    // and throws.
    this.target = null;

    target.statusView = null;
    target.logoIv = null;
    target.mRecyclerView = null;
  }
}
