/*
 * Connects the edit screen's layout to the activity. The constructor fills each view field of the
 * target from a root view and routes six clickable views to the target's single
 * onViewClicked(View) handler. unbind() later undoes this by clearing those fields, detaching the
 * listeners and forgetting the target. Binding has to happen after the layout is set, and unbind
 * can run once per binding.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;

public class ResumptionRecordEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ResumptionRecordEditActivity target;

  /**
   * Holds the back icon so unbind can detach its listener. The five fields below do the same for
   * the member row, the event-name row, the event-type row, the event-time row and the commit
   * button, in that order.
   */
  private View view7f0901ae;

  private View view7f0906d8;

  private View view7f0906c7;

  private View view7f0906cf;

  private View view7f0906cc;

  private View view7f0906bf;

  /**
   * Searches the activity's whole window from its decor view, so setContentView must already have
   * run or the first required lookup throws.
   */
  public ResumptionRecordEditActivity_ViewBinding(ResumptionRecordEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired lookup throws IllegalStateException, naming the field or method in the
   * message, when the id is missing under source. The cast helpers also throw when the view found
   * has a different class.
   */
  public ResumptionRecordEditActivity_ViewBinding(ResumptionRecordEditActivity target,
      View source) {
    this.target = target;

    // Stored as a plain View with no cast, so any widget with this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    View view;
    // The back icon is both a field and a click target, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.common_back_iv, "field 'backIv'", ImageView.class);
    view7f0901ae = view;
    // The debouncing listener ignores a tap that arrives before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target here funnels into the same handler, which has to branch on v.getId()
        // to tell them apart.
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener and need nothing from unbind beyond being set to
    // null.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_top_rv, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_nsv, "field 'scrollView'", MyNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.resumption_record_edit_member_layout, "field 'memberLayout' and method 'onViewClicked'");
    target.memberLayout = Utils.castView(view, R.id.resumption_record_edit_member_layout, "field 'memberLayout'", RelativeLayout.class);
    view7f0906d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.member = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_member, "field 'member'", TextView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_member_tv, "field 'memberTv'", TextView.class);
    target.eventType = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_type, "field 'eventType'", TextView.class);
    target.eventTypeTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_type_tv, "field 'eventTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resumption_record_edit_event_name_layout, "field 'eventNameLayout' and method 'onViewClicked'");
    target.eventNameLayout = Utils.castView(view, R.id.resumption_record_edit_event_name_layout, "field 'eventNameLayout'", RelativeLayout.class);
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eventNameTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_name_tv, "field 'eventNameTv'", TextView.class);
    // Topic, remark and donation-content inputs must be ScMulrowsEditText in the layout; a plain
    // EditText there fails the cast.
    target.topicEt = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_topic_et, "field 'topicEt'", ScMulrowsEditText.class);
    target.topicNumTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_topic_num_tv, "field 'topicNumTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_address_et, "field 'addressEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_time_tv, "field 'timeTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_image_rv, "field 'imageRv'", RecyclerView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_pic_layout, "field 'picLayout'", RelativeLayout.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_remark_et, "field 'remarkEt'", ScMulrowsEditText.class);
    target.remarkNumTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_remark_num_tv, "field 'remarkNumTv'", TextView.class);
    target.donateLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_layout, "field 'donateLayout'", RelativeLayout.class);
    target.donateSb = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_sb, "field 'donateSb'", SwitchButton.class);
    target.placeLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_place_layout, "field 'placeLayout'", RelativeLayout.class);
    target.donateEditLayout = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_edit_layout, "field 'donateEditLayout'", LinearLayout.class);
    target.donateMoneyEt = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_money_et, "field 'donateMoneyEt'", EditText.class);
    target.doneteContentEt = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_content_et, "field 'doneteContentEt'", ScMulrowsEditText.class);
    target.doneteContentNumTv = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_donate_content_num_tv, "field 'doneteContentNumTv'", TextView.class);
    target.resumption_record_edit_event_time = Utils.findRequiredViewAsType(source, R.id.resumption_record_edit_event_time, "field 'resumption_record_edit_event_time'", TextView.class);
    // The event-type row is bound only for clicks, so the activity gets no field for it and sees
    // it only as the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.resumption_record_edit_event_type_layout, "method 'onViewClicked'");
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_record_edit_event_time_layout, "method 'onViewClicked'");
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is wired like the two rows above, so submitting the form also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.resumption_record_edit_commit_tv, "method 'onViewClicked'");
    view7f0906bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionRecordEditActivity target = this.target;
    // Makes a second unbind fail loudly instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so it stops holding
    // the view tree after unbinding.
    target.statusView = null;
    target.backIv = null;
    target.commonTitleTv = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.memberLayout = null;
    target.member = null;
    target.memberTv = null;
    target.eventType = null;
    target.eventTypeTv = null;
    target.eventNameLayout = null;
    target.eventNameTv = null;
    target.topicEt = null;
    target.topicNumTv = null;
    target.addressEt = null;
    target.timeTv = null;
    target.imageRv = null;
    target.picLayout = null;
    target.remarkEt = null;
    target.remarkNumTv = null;
    target.donateLayout = null;
    target.donateSb = null;
    target.placeLayout = null;
    target.donateEditLayout = null;
    target.donateMoneyEt = null;
    target.doneteContentEt = null;
    target.doneteContentNumTv = null;
    target.resumption_record_edit_event_time = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
    view7f0906bf.setOnClickListener(null);
    view7f0906bf = null;
  }
}
