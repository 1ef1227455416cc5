/*
 * Connects PlenumScheduleActivity2020_02's two RecyclerView fields to the views with ids
 * centerRView and recyclerView. The views are looked up under the given source view or, by
 * default, under the window's decor view.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PlenumScheduleActivity2020_02_ViewBinding implements Unbinder {
  private PlenumScheduleActivity2020_02 target;

  public PlenumScheduleActivity2020_02_ViewBinding(PlenumScheduleActivity2020_02 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumScheduleActivity2020_02_ViewBinding(PlenumScheduleActivity2020_02 target,
      View source) {
    this.target = target;

    target.mCenterRView = Utils.findRequiredViewAsType(source, R.id.centerRView, "field 'mCenterRView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlenumScheduleActivity2020_02 target = this.target;
    // unbind may run only once: it clears target first, so a second call throws, and then it nulls
    // both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterRView = null;
    target.mRecyclerView = null;
  }
}
