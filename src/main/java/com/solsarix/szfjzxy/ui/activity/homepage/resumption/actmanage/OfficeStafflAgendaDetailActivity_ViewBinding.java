/*
 * Connects OfficeStafflAgendaDetailActivity to its layout. It finds each annotated view by id,
 * assigns it to the matching field and routes clicks on the objection-feedback view to
 * onViewClicked. unbind reverses all of this, and it may be called only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class OfficeStafflAgendaDetailActivity_ViewBinding implements Unbinder {
  private OfficeStafflAgendaDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View feedbackView;

  public OfficeStafflAgendaDetailActivity_ViewBinding(OfficeStafflAgendaDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole content
    // the activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeStafflAgendaDetailActivity_ViewBinding(final OfficeStafflAgendaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.officestaff_titleTv = Utils.findRequiredViewAsType(source, R.id.officestaff_titleTv, "field 'officestaff_titleTv'", TextView.class);
    target.officestaff_timeTv = Utils.findRequiredViewAsType(source, R.id.officestaff_timeTv, "field 'officestaff_timeTv'", TextView.class);
    target.officestaff_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_addr_promptLayout, "field 'officestaff_addr_promptLayout'", PromptLayout2.class);
    target.officestaff_contacts_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contacts_promptLayout, "field 'officestaff_contacts_promptLayout'", PromptLayout2.class);
    target.officestaff_contactnum_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contactnum_promptLayout, "field 'officestaff_contactnum_promptLayout'", PromptLayout2.class);
    target.officestaff_attendstatus_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_attendstatus_promptLayout, "field 'officestaff_attendstatus_promptLayout'", PromptLayout2.class);
    target.officestaff_attendexplain_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_attendexplain_promptLayout, "field 'officestaff_attendexplain_promptLayout'", PromptLayout2.class);
    view = Utils.findRequiredView(source, R.id.officestaff_objection_feedbackTv, "method 'onViewClicked'");
    feedbackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the feedback screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeStafflAgendaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws instead of running twice.
    this.target = null;

    target.officestaff_titleTv = null;
    target.officestaff_timeTv = null;
    target.officestaff_addr_promptLayout = null;
    target.officestaff_contacts_promptLayout = null;
    target.officestaff_contactnum_promptLayout = null;
    target.officestaff_attendstatus_promptLayout = null;
    target.officestaff_attendexplain_promptLayout = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
