/*
 * Binds seven views of PlenumLogisticsEnsureActivity into that activity's fields and clears the
 * same seven on unbind. These are two MagicIndicator tab strips, two TextViews and three
 * RecyclerViews. Each instance serves one target and can be unbound once.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlenumLogisticsEnsureActivity_ViewBinding implements Unbinder {
  private PlenumLogisticsEnsureActivity target;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content view must
   * already be set when this is constructed.
   */
  public PlenumLogisticsEnsureActivity_ViewBinding(PlenumLogisticsEnsureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumLogisticsEnsureActivity_ViewBinding(PlenumLogisticsEnsureActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or points
    // at a view of another type.
    target.magicIndicatorMsg = Utils.findRequiredViewAsType(source, R.id.sliding_tabs_msg, "field 'magicIndicatorMsg'", MagicIndicator.class);
    target.magicIndicatorRecycler = Utils.findRequiredViewAsType(source, R.id.sliding_tabs_recycler, "field 'magicIndicatorRecycler'", MagicIndicator.class);
    target.mMsg_flagTv = Utils.findRequiredViewAsType(source, R.id.msg_flagTv, "field 'mMsg_flagTv'", TextView.class);
    target.mHotelRecyView = Utils.findRequiredViewAsType(source, R.id.hotelRecyclerview, "field 'mHotelRecyView'", RecyclerView.class);
    target.mMotionRecyView = Utils.findRequiredViewAsType(source, R.id.motionRecyclerview, "field 'mMotionRecyView'", RecyclerView.class);
    target.mPetitionRecyView = Utils.findRequiredViewAsType(source, R.id.petitionRecyclerview, "field 'mPetitionRecyView'", RecyclerView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PlenumLogisticsEnsureActivity target = this.target;
    // Clearing target before the fields makes any later call fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorMsg = null;
    target.magicIndicatorRecycler = null;
    target.mMsg_flagTv = null;
    target.mHotelRecyView = null;
    target.mMotionRecyView = null;
    target.mPetitionRecyView = null;
    target.messageTv = null;
  }
}
