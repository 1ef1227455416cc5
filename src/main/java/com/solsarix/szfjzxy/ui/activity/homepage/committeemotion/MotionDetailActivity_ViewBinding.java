/*
 * Looks up the views of a MotionDetailActivity inside a root view, stores them in the activity's
 * fields, and routes clicks from five views to the activity's single onViewClicked(View) method,
 * which must then tell the sources apart by the clicked view. The five clickable views are also
 * kept in fields here so that unbind can detach their listeners later. unbind reverses the whole
 * path: it clears the activity's fields and the listeners, and it can run only once per binding
 * object.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MotionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MotionDetailActivity target;

  private View viewXialaTv;

  private View viewSeeDetailTv;

  private View viewCancelTv;

  private View viewXialaIv;

  private View viewFeedbackEvaluateTv;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content hierarchy.
   */
  public MotionDetailActivity_ViewBinding(MotionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotionDetailActivity_ViewBinding(final MotionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent or
    // the view has another class, so a layout change fails here at bind time rather than later on
    // a null field.
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.motion_detail_titleTv = Utils.findRequiredViewAsType(source, R.id.motion_detail_titleTv, "field 'motion_detail_titleTv'", TextView.class);
    target.motion_detail_motionNumTv = Utils.findRequiredViewAsType(source, R.id.motion_detail_motionNumTv, "field 'motion_detail_motionNumTv'", TextView.class);
    target.motion_detail_motionTimeTv = Utils.findRequiredViewAsType(source, R.id.motion_detail_motionTimeTv, "field 'motion_detail_motionTimeTv'", TextView.class);
    target.mMotion_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.motion_detail_recyclerview, "field 'mMotion_detail_recyclerview'", RecyclerView.class);
    target.degreeRG = Utils.findRequiredViewAsType(source, R.id.degreeRG, "field 'degreeRG'", RadioGroup.class);
    target.feedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedbackContentEt, "field 'feedbackContentEt'", EditText.class);
    // The xialaTv view serves twice: it is stored in the mNeedagainTv field after a TextView type
    // check, and it is also a click source, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.xialaTv, "field 'mNeedagainTv' and method 'onViewClicked'");
    target.mNeedagainTv = Utils.castView(view, R.id.xialaTv, "field 'mNeedagainTv'", TextView.class);
    viewXialaTv = view;
    // After one accepted click, further clicks on any debouncing listener are ignored until a
    // re-enable posted to the main thread runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_detail_seeDetailTv, "method 'onViewClicked'");
    viewSeeDetailTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_detail_cancelTv, "method 'onViewClicked'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xialaIv, "method 'onViewClicked'");
    viewXialaIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_detail_feedbackEvaluateTv, "method 'onViewClicked'");
    viewFeedbackEvaluateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MotionDetailActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_layout = null;
    target.dragView = null;
    target.motion_detail_titleTv = null;
    target.motion_detail_motionNumTv = null;
    target.motion_detail_motionTimeTv = null;
    target.mMotion_detail_recyclerview = null;
    target.degreeRG = null;
    target.feedbackContentEt = null;
    target.mNeedagainTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewXialaTv.setOnClickListener(null);
    viewXialaTv = null;
    viewSeeDetailTv.setOnClickListener(null);
    viewSeeDetailTv = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewXialaIv.setOnClickListener(null);
    viewXialaIv = null;
    viewFeedbackEvaluateTv.setOnClickListener(null);
    viewFeedbackEvaluateTv = null;
  }
}
