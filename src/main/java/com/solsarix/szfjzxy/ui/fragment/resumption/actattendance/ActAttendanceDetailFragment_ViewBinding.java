/*
 * Connects the fragment's RecyclerView and its four count TextViews to the views with matching ids
 * in the inflated layout; each lookup fails with an error naming the field if the view is missing
 * or has another type.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actattendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;


public class ActAttendanceDetailFragment_ViewBinding implements Unbinder {
  private ActAttendanceDetailFragment target;

  public ActAttendanceDetailFragment_ViewBinding(ActAttendanceDetailFragment target,
      View source) {
    this.target = target;

    target.actattendace_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.actattendace_detail_recyclerview, "field 'actattendace_detail_recyclerview'", RecyclerView.class);
    target.partyMemberNumTv = Utils.findRequiredViewAsType(source, R.id.partyMemberNumTv, "field 'partyMemberNumTv'", TextView.class);
    target.stanCommitteeNumTv = Utils.findRequiredViewAsType(source, R.id.stanCommitteeNumTv, "field 'stanCommitteeNumTv'", TextView.class);
    target.noPartyMemberNumTv = Utils.findRequiredViewAsType(source, R.id.noPartyMemberNumTv, "field 'noPartyMemberNumTv'", TextView.class);
    target.committeeNumTv = Utils.findRequiredViewAsType(source, R.id.committeeNumTv, "field 'committeeNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ActAttendanceDetailFragment target = this.target;
    // Guards against a second unbind: the first one nulls target, so a repeat throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment keeps no references to the
    // released layout.
    target.actattendace_detail_recyclerview = null;
    target.partyMemberNumTv = null;
    target.stanCommitteeNumTv = null;
    target.noPartyMemberNumTv = null;
    target.committeeNumTv = null;
  }
}
