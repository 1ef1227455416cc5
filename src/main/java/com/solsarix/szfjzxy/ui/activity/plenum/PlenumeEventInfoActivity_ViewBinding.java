/*
 * ButterKnife binding for PlenumeEventInfoActivity: the constructor resolves the title, time, five
 * prompt rows and the feedback view by id into the activity's fields, and sets a click listener on
 * the feedback view that forwards taps to onViewClicked. unbind reverses both steps, nulling the
 * fields and removing that listener, and throws if the binding has already been released.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class PlenumeEventInfoActivity_ViewBinding implements Unbinder {
  private PlenumeEventInfoActivity target;

  /**
   * Kept separately from target.feedBackTv so unbind can still reach the view and remove its
   * listener after the activity's fields are nulled.
   */
  private View feedBackView;

  public PlenumeEventInfoActivity_ViewBinding(PlenumeEventInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumeEventInfoActivity_ViewBinding(final PlenumeEventInfoActivity target,
      View source) {
    this.target = target;

    // One lookup of the feedback view serves both the field assignment and the click listener.
    View view;
    target.officestaff_titleTv = Utils.findRequiredViewAsType(source, R.id.officestaff_titleTv, "field 'officestaff_titleTv'", TextView.class);
    target.officestaff_timeTv = Utils.findRequiredViewAsType(source, R.id.officestaff_timeTv, "field 'officestaff_timeTv'", TextView.class);
    target.officestaff_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_addr_promptLayout, "field 'officestaff_addr_promptLayout'", PromptLayout2.class);
    target.officestaff_contacts_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contacts_promptLayout, "field 'officestaff_contacts_promptLayout'", PromptLayout2.class);
    target.officestaff_contactnum_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_contactnum_promptLayout, "field 'officestaff_contactnum_promptLayout'", PromptLayout2.class);
    target.officestaff_attendstatus_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_attendstatus_promptLayout, "field 'officestaff_attendstatus_promptLayout'", PromptLayout2.class);
    target.officestaff_attendexplain_promptLayout = Utils.findRequiredViewAsType(source, R.id.officestaff_attendexplain_promptLayout, "field 'officestaff_attendexplain_promptLayout'", PromptLayout2.class);
    view = Utils.findRequiredView(source, R.id.officestaff_objection_feedbackTv, "field 'feedBackTv' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView instead of looking it up again.
    target.feedBackTv = Utils.castView(view, R.id.officestaff_objection_feedbackTv, "field 'feedBackTv'", TextView.class);
    feedBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the target captured by the constructor, which stays in this listener until
        // unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumeEventInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.officestaff_titleTv = null;
    target.officestaff_timeTv = null;
    target.officestaff_addr_promptLayout = null;
    target.officestaff_contacts_promptLayout = null;
    target.officestaff_contactnum_promptLayout = null;
    target.officestaff_attendstatus_promptLayout = null;
    target.officestaff_attendexplain_promptLayout = null;
    target.feedBackTv = null;

    // Removing the listener drops its reference to the activity held by the view; after that the
    // view field is cleared too.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
