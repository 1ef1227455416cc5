/*
 * ButterKnife binding for CommitteeAgendaSigninFragment. The constructor finds the grid
 * RecyclerView and four TextViews by id and assigns them to the fragment's fields. unbind sets
 * them back to null.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class CommitteeAgendaSigninFragment_ViewBinding implements Unbinder {
  private CommitteeAgendaSigninFragment target;

  public CommitteeAgendaSigninFragment_ViewBinding(CommitteeAgendaSigninFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted field name only appears in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.committee_agenda_signin_typeTv = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_typeTv, "field 'committee_agenda_signin_typeTv'", TextView.class);
    target.committee_agenda_signin_attendNumTv = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_attendNumTv, "field 'committee_agenda_signin_attendNumTv'", TextView.class);
    target.committee_agenda_signin_leaveNumTv = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_leaveNumTv, "field 'committee_agenda_signin_leaveNumTv'", TextView.class);
    target.committee_agenda_signin_unsignedNumTv = Utils.findRequiredViewAsType(source, R.id.committee_agenda_signin_unsignedNumTv, "field 'committee_agenda_signin_unsignedNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitteeAgendaSigninFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so the binding holds nothing after unbind.
    this.target = null;

    target.mRecyclerview = null;
    target.committee_agenda_signin_typeTv = null;
    target.committee_agenda_signin_attendNumTv = null;
    target.committee_agenda_signin_leaveNumTv = null;
    target.committee_agenda_signin_unsignedNumTv = null;
  }
}
