/*
 * ButterKnife binding for CommitteeAgendaActFragment. The constructor looks up five PromptLayout
 * views by id in the inflated layout and assigns them to the fragment's fields. unbind sets the
 * same fields back to null and drops the reference to the fragment, after which the binding cannot
 * be used again.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout;

public class CommitteeAgendaActFragment_ViewBinding implements Unbinder {
  private CommitteeAgendaActFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or its view is not a
   * PromptLayout, so a layout change fails here rather than later. The quoted field name is used
   * only in that error message.
   */
  public CommitteeAgendaActFragment_ViewBinding(CommitteeAgendaActFragment target, View source) {
    this.target = target;

    target.committee_agenda_act_agenda_promptLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_act_agenda_promptLayout, "field 'committee_agenda_act_agenda_promptLayout'", PromptLayout.class);
    target.committee_agenda_act_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_act_addr_promptLayout, "field 'committee_agenda_act_addr_promptLayout'", PromptLayout.class);
    target.committee_agenda_act_time_promptLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_act_time_promptLayout, "field 'committee_agenda_act_time_promptLayout'", PromptLayout.class);
    target.committee_agenda_act_contacts_promptLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_act_contacts_promptLayout, "field 'committee_agenda_act_contacts_promptLayout'", PromptLayout.class);
    target.committee_agenda_act_contactnum_promptLayout = Utils.findRequiredViewAsType(source, R.id.committee_agenda_act_contactnum_promptLayout, "field 'committee_agenda_act_contactnum_promptLayout'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    CommitteeAgendaActFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.committee_agenda_act_agenda_promptLayout = null;
    target.committee_agenda_act_addr_promptLayout = null;
    target.committee_agenda_act_time_promptLayout = null;
    target.committee_agenda_act_contacts_promptLayout = null;
    target.committee_agenda_act_contactnum_promptLayout = null;
  }
}
