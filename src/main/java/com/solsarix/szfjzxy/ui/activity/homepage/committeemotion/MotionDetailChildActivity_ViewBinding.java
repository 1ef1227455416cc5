/*
 * Finds the sixteen views a MotionDetailChildActivity needs inside a root view and stores each one
 * in the activity's matching field, with a type check per view. Unlike
 * MotionDetailActivity_ViewBinding, it attaches no click listeners, so unbind only has to clear
 * the same sixteen fields. The binding can be cleared once; a second unbind throws.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class MotionDetailChildActivity_ViewBinding implements Unbinder {
  /**
   * The target of the binding. unbind sets it to null, which marks the binding as cleared.
   */
  private MotionDetailChildActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set, as onCreate does before
   * it calls bind.
   */
  public MotionDetailChildActivity_ViewBinding(MotionDetailChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The assignments run in declaration order. The first id that is not found, or is found with
   * another class, throws an IllegalStateException naming the quoted field and stops the rest.
   */
  public MotionDetailChildActivity_ViewBinding(MotionDetailChildActivity target, View source) {
    this.target = target;

    target.mMotion_detailchild_titleTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_titleTv, "field 'mMotion_detailchild_titleTv'", TextView.class);
    target.mMotion_detailchild_motionNumTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_motionNumTv, "field 'mMotion_detailchild_motionNumTv'", TextView.class);
    target.mMotion_detailchild_motionTimeTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_motionTimeTv, "field 'mMotion_detailchild_motionTimeTv'", TextView.class);
    target.mMotion_detailchild_proposer_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_proposer_promptLayout, "field 'mMotion_detailchild_proposer_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_circles_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_circles_promptLayout, "field 'mMotion_detailchild_circles_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_Parties_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_Parties_promptLayout, "field 'mMotion_detailchild_Parties_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_addr_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_addr_promptLayout, "field 'mMotion_detailchild_addr_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_email_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_email_promptLayout, "field 'mMotion_detailchild_email_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_contactnum_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_contactnum_promptLayout, "field 'mMotion_detailchild_contactnum_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_construction_promptLayout = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_construction_promptLayout, "field 'mMotion_detailchild_construction_promptLayout'", PromptLayout2.class);
    target.mMotion_detailchild_contentTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_contentTv, "field 'mMotion_detailchild_contentTv'", TextView.class);
    target.mMotion_detailchild_opinionTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_opinionTv, "field 'mMotion_detailchild_opinionTv'", TextView.class);
    target.mMotion_detailchild_propDescriptionTv = Utils.findRequiredViewAsType(source, R.id.motion_detailchild_propDescriptionTv, "field 'mMotion_detailchild_propDescriptionTv'", TextView.class);
    // These are the three heading views that onCreate makes fake-bold right after binding.
    target.boldTv1 = Utils.findRequiredViewAsType(source, R.id.boldTv1, "field 'boldTv1'", TextView.class);
    target.boldTv2 = Utils.findRequiredViewAsType(source, R.id.boldTv2, "field 'boldTv2'", TextView.class);
    target.boldTv3 = Utils.findRequiredViewAsType(source, R.id.boldTv3, "field 'boldTv3'", TextView.class);
  }

  @Override
  public void unbind() {
    MotionDetailChildActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding. A field added to one list must also be added to the other.
    target.mMotion_detailchild_titleTv = null;
    target.mMotion_detailchild_motionNumTv = null;
    target.mMotion_detailchild_motionTimeTv = null;
    target.mMotion_detailchild_proposer_promptLayout = null;
    target.mMotion_detailchild_circles_promptLayout = null;
    target.mMotion_detailchild_Parties_promptLayout = null;
    target.mMotion_detailchild_addr_promptLayout = null;
    target.mMotion_detailchild_email_promptLayout = null;
    target.mMotion_detailchild_contactnum_promptLayout = null;
    target.mMotion_detailchild_construction_promptLayout = null;
    target.mMotion_detailchild_contentTv = null;
    target.mMotion_detailchild_opinionTv = null;
    target.mMotion_detailchild_propDescriptionTv = null;
    target.boldTv1 = null;
    target.boldTv2 = null;
    target.boldTv3 = null;
  }
}
