/*
 * ButterKnife-style binder for CommitteeMotionActivity2. The constructor finds each required view
 * in the source view and writes it into the activity's fields. Clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those views are also kept here so that
 * unbind can remove their listeners and clear every field.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class CommitteeMotionActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  private CommitteeMotionActivity2 target;

  /**
   * Views that received a click listener, held only so unbind can detach it.
   */
  private View viewDraftsLayout;
  private View viewTobeReconsiderLayout;
  private View viewApplyShuttleUpperLevel;
  private View viewTitleBack;
  private View viewVideoCourse;

  public CommitteeMotionActivity2_ViewBinding(CommitteeMotionActivity2 target) {
    // This form binds against the window's decor view, so the content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public CommitteeMotionActivity2_ViewBinding(final CommitteeMotionActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.mAhBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mAhBottomNavigation'", RadioGroup.class);
    target.tobeReconsiderTv = Utils.findRequiredViewAsType(source, R.id.tobeReconsiderTv, "field 'tobeReconsiderTv'", TextView.class);
    target.draftsTv = Utils.findRequiredViewAsType(source, R.id.draftsTv, "field 'draftsTv'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.draftsLayout, "field 'draftsLayout' and method 'onViewClicked'");
    target.draftsLayout = Utils.castView(view, R.id.draftsLayout, "field 'draftsLayout'", LinearLayout.class);
    viewDraftsLayout = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tobeReconsiderLayout, "field 'tobeReconsiderLayout' and method 'onViewClicked'");
    target.tobeReconsiderLayout = Utils.castView(view, R.id.tobeReconsiderLayout, "field 'tobeReconsiderLayout'", LinearLayout.class);
    viewTobeReconsiderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withdrawCaseTv = Utils.findRequiredViewAsType(source, R.id.withdrawCaseTv, "field 'withdrawCaseTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    target.alreadyDealtwithTv = Utils.findRequiredViewAsType(source, R.id.alreadyDealtwithTv, "field 'alreadyDealtwithTv'", TextView.class);
    target.tobeEvaluateTv = Utils.findRequiredViewAsType(source, R.id.tobeEvaluateTv, "field 'tobeEvaluateTv'", TextView.class);
    target.examineRB = Utils.findRequiredViewAsType(source, R.id.withdrawCaseRB, "field 'examineRB'", RadioButton.class);
    target.tobeDealtwithRB = Utils.findRequiredViewAsType(source, R.id.registerRB, "field 'tobeDealtwithRB'", RadioButton.class);
    target.alreadyDealtwithRB = Utils.findRequiredViewAsType(source, R.id.alreadyDealtwithRB, "field 'alreadyDealtwithRB'", RadioButton.class);
    target.tobeEvaluateRB = Utils.findRequiredViewAsType(source, R.id.tobeEvaluateRB, "field 'tobeEvaluateRB'", RadioButton.class);
    // Click-only binding, so no activity field is written.
    view = Utils.findRequiredView(source, R.id.apply_shuttle_upperLevelTv, "method 'onViewClicked'");
    viewApplyShuttleUpperLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoCourseTv, "method 'onViewClicked'");
    viewVideoCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommitteeMotionActivity2 target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mAhBottomNavigation = null;
    target.tobeReconsiderTv = null;
    target.draftsTv = null;
    target.draftsLayout = null;
    target.tobeReconsiderLayout = null;
    target.withdrawCaseTv = null;
    target.registerTv = null;
    target.alreadyDealtwithTv = null;
    target.tobeEvaluateTv = null;
    target.examineRB = null;
    target.tobeDealtwithRB = null;
    target.alreadyDealtwithRB = null;
    target.tobeEvaluateRB = null;

    // Detaching each listener lets the views release the anonymous listener and, through it, the
    // activity.
    viewDraftsLayout.setOnClickListener(null);
    viewDraftsLayout = null;
    viewTobeReconsiderLayout.setOnClickListener(null);
    viewTobeReconsiderLayout = null;
    viewApplyShuttleUpperLevel.setOnClickListener(null);
    viewApplyShuttleUpperLevel = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewVideoCourse.setOnClickListener(null);
    viewVideoCourse = null;
  }
}
