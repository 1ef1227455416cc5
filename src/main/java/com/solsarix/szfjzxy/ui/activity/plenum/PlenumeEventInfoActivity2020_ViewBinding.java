/*
 * ButterKnife binding for PlenumeEventInfoActivity2020: the constructor resolves the title, time
 * and four prompt-row views by id and stores them in the activity's fields, and unbind sets those
 * fields back to null. No click listeners are attached, so unbind has nothing to detach.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class PlenumeEventInfoActivity2020_ViewBinding implements Unbinder {
  private PlenumeEventInfoActivity2020 target;

  public PlenumeEventInfoActivity2020_ViewBinding(PlenumeEventInfoActivity2020 target) {
    // Searching from the window's decor view covers the whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumeEventInfoActivity2020_ViewBinding(PlenumeEventInfoActivity2020 target,
      View source) {
    this.target = target;

    // Each required lookup checks both that the id is present and that the view has the given
    // class, failing at bind time otherwise.
    target.officestaff_titleTv = Utils.findRequiredViewAsType(source, R.id.officestaff_titleTv, "field 'officestaff_titleTv'", TextView.class);
    target.officestaff_timeTv = Utils.findRequiredViewAsType(source, R.id.officestaff_timeTv, "field 'officestaff_timeTv'", TextView.class);
    target.officestaff_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_addr_promptLayout, "field 'officestaff_addr_promptLayout'", PromptLayout2.class);
    target.officestaff_contacts_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contacts_promptLayout, "field 'officestaff_contacts_promptLayout'", PromptLayout2.class);
    target.officestaff_contactnum_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contactnum_promptLayout, "field 'officestaff_contactnum_promptLayout'", PromptLayout2.class);
    target.officestaff_canhuirenyuan_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_canhuirenyuan_promptLayout, "field 'officestaff_canhuirenyuan_promptLayout'", PromptLayout2.class);
  }

  @Override
  public void unbind() {
    PlenumeEventInfoActivity2020 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.officestaff_titleTv = null;
    target.officestaff_timeTv = null;
    target.officestaff_addr_promptLayout = null;
    target.officestaff_contacts_promptLayout = null;
    target.officestaff_contactnum_promptLayout = null;
    target.officestaff_canhuirenyuan_promptLayout = null;
  }
}
