/*
 * Connects ActCommitteePerformActivity's view fields to views in its layout and routes clicks on
 * the personnel icon and label to the activity's onViewClicked. The one-argument constructor
 * searches the activity's window decor view, and each required lookup throws if the id is missing
 * or the view has a different type. unbind reverses the work: it nulls the activity's fields,
 * detaches both click listeners and may run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActCommitteePerformActivity_ViewBinding implements Unbinder {
  private ActCommitteePerformActivity target;

  /**
   * Kept so unbind can detach the click listener installed here; the activity itself holds no
   * field for this view.
   */
  private View personnelIvView;

  private View personnelTvView;

  public ActCommitteePerformActivity_ViewBinding(ActCommitteePerformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCommitteePerformActivity_ViewBinding(final ActCommitteePerformActivity target,
      View source) {
    this.target = target;

    target.bigPicIv = Utils.findRequiredViewAsType(source, R.id.bigPicIv, "field 'bigPicIv'", ImageView.class);
    target.act_committee_perform_recylerview = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_recylerview, "field 'act_committee_perform_recylerview'", RecyclerView.class);
    target.act_committee_perform_themeTv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_themeTv, "field 'act_committee_perform_themeTv'", TextView.class);
    target.act_committee_perform_typeTv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_typeTv, "field 'act_committee_perform_typeTv'", TextView.class);
    target.act_committee_perform_underTakeTv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_underTakeTv, "field 'act_committee_perform_underTakeTv'", TextView.class);
    target.act_committee_perform_nameTv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_nameTv, "field 'act_committee_perform_nameTv'", TextView.class);
    target.act_committee_perform_phoneNumTv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_phoneNumTv, "field 'act_committee_perform_phoneNumTv'", TextView.class);
    target.act_committee_perform_timeIv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_timeIv, "field 'act_committee_perform_timeIv'", TextView.class);
    target.act_committee_perform_addressIv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_addressIv, "field 'act_committee_perform_addressIv'", TextView.class);
    target.act_committee_perform_briefIntroductionIv = Utils.findRequiredViewAsType(source, R.id.act_committee_perform_briefIntroductionIv, "field 'act_committee_perform_briefIntroductionIv'", HtmlTextView.class);
    View view;
    // The description string names the bound method and appears in the exception message if the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.act_committee_perform_personnelIv, "method 'onViewClicked'");
    personnelIvView = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_committee_perform_personnelTv, "method 'onViewClicked'");
    personnelTvView = view;
    // The label view forwards to the same handler as the icon; onViewClicked tells them apart only
    // by view id, and both branches do the same thing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActCommitteePerformActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigPicIv = null;
    target.act_committee_perform_recylerview = null;
    target.act_committee_perform_themeTv = null;
    target.act_committee_perform_typeTv = null;
    target.act_committee_perform_underTakeTv = null;
    target.act_committee_perform_nameTv = null;
    target.act_committee_perform_phoneNumTv = null;
    target.act_committee_perform_timeIv = null;
    target.act_committee_perform_addressIv = null;
    target.act_committee_perform_briefIntroductionIv = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable through click handling.
    personnelIvView.setOnClickListener(null);
    personnelIvView = null;
    personnelTvView.setOnClickListener(null);
    personnelTvView = null;
  }
}
