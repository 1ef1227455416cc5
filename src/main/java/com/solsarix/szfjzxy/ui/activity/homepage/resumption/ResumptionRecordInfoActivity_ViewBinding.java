/*
 * Connects the record-info screen's layout to the activity. The constructor fills twelve view
 * fields and routes the follow-up button and the back icon to onViewClicked. unbind() reverses all
 * of it once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;

public class ResumptionRecordInfoActivity_ViewBinding implements Unbinder {
  private ResumptionRecordInfoActivity target;

  /**
   * Holds the follow-up button and the back icon so unbind can detach their listeners.
   */
  private View view7f0906eb;

  private View view7f0901ae;

  public ResumptionRecordInfoActivity_ViewBinding(ResumptionRecordInfoActivity target) {
    // Looks up views from the window's decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public ResumptionRecordInfoActivity_ViewBinding(ResumptionRecordInfoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // or, for typed lookups, when the view has the wrong class.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.themeItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_theme_item, "field 'themeItem'", CommonInfoItem.class);
    target.categoryItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_category_item, "field 'categoryItem'", CommonInfoItem.class);
    target.placeItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_place_item, "field 'placeItem'", CommonInfoItem.class);
    target.timeItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_time_item, "field 'timeItem'", CommonInfoItem.class);
    target.introItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_intro_item, "field 'introItem'", CommonInfoItem.class);
    target.organUnitPromptItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_organ_unit_prompt_item, "field 'organUnitPromptItem'", CommonInfoItem.class);
    target.contactsPromptItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_contacts_prompt_item, "field 'contactsPromptItem'", CommonInfoItem.class);
    target.contactNumberItem = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_contact_number_item, "field 'contactNumberItem'", CommonInfoItem.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_record_info_feedback_rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The follow-up button is needed both as a field, for toggling its visibility, and as a click
    // target, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.resumption_record_info_feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.resumption_record_info_feedback_tv, "field 'feedbackTv'", TextView.class);
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound only for clicks, since the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionRecordInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.themeItem = null;
    target.categoryItem = null;
    target.placeItem = null;
    target.timeItem = null;
    target.introItem = null;
    target.organUnitPromptItem = null;
    target.contactsPromptItem = null;
    target.contactNumberItem = null;
    target.mRecyclerView = null;
    target.feedbackTv = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // captured target.
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
