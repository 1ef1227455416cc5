/*
 * Looks up each required view of the motion publishing screen in a source view tree and stores it
 * in the matching MotionPublishActivity field. Taps on five views are routed to the activity's
 * single onViewClicked(View) handler through debouncing listeners. Two colour resources are
 * resolved from the source's context into fields of the activity. The constructor must run after
 * the activity's layout is set, because every lookup fails when its ID is absent. unbind() undoes
 * this once: it nulls the activity's view fields and detaches each listener it attached.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.view.SquareImageView;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;
import com.solsarix.szfjzxy.ui.view.commui.UploadFileLayout;

public class MotionPublishActivity_ViewBinding implements Unbinder {
  private MotionPublishActivity target;

  /**
   * Each click target is kept here so unbind() can detach its listener; the activity's fields
   * alone would not cover the three click-only views.
   */
  private View viewSeconderPopup;

  private View viewSaveTv;

  private View viewConstructionUnitPopup;

  private View viewSubmitTv;

  private View viewSubmitPromptPageTv;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity hierarchy;
   * calling it before setContentView leaves the IDs unfound and the first lookup throws.
   */
  public MotionPublishActivity_ViewBinding(MotionPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotionPublishActivity_ViewBinding(final MotionPublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the ID
    // is missing or the view has another type, so a layout change that drops or retypes any of
    // these views fails here rather than later with a null.
    target.submit_prompt_page_layout = Utils.findRequiredViewAsType(source, R.id.submit_prompt_page_layout, "field 'submit_prompt_page_layout'", RelativeLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", NestedScrollView.class);
    target.submit_prompt_pageIv = Utils.findRequiredViewAsType(source, R.id.submit_prompt_pageIv, "field 'submit_prompt_pageIv'", SquareImageView.class);
    target.motion_publish_motionReasonEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionReasonEt, "field 'motion_publish_motionReasonEt'", EditText.class);
    target.reasonPromptTv=Utils.findRequiredViewAsType(source, R.id.reasonPromptTv, "field 'reasonPromptTv'", TextView.class);
    // The seconder popup is both a field and a click target: it is found once as a plain View,
    // kept for unbind(), then cast to ArrowPopupLayout for the field.
    viewSeconderPopup = Utils.findRequiredView(source, R.id.motion_publish_seconderPopup, "field 'motion_publish_seconderPopup' and method 'onViewClicked'");
    target.motion_publish_seconderPopup = Utils.castView(viewSeconderPopup, R.id.motion_publish_seconderPopup, "field 'motion_publish_seconderPopup'", ArrowPopupLayout.class);
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once; the handler tells the five sources apart
    // by view ID.
    viewSeconderPopup.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMotion_publish_seconderRv = Utils.findRequiredViewAsType(source, R.id.motion_publish_seconderRv, "field 'mMotion_publish_seconderRv'", RecyclerView.class);
    target.mMotion_publish_constructionUnitRv = Utils.findRequiredViewAsType(source, R.id.motion_publish_constructionUnitRv, "field 'mMotion_publish_constructionUnitRv'", RecyclerView.class);
    target.motionContentPromptTv = Utils.findRequiredViewAsType(source, R.id.motionContentPromptTv, "field 'motionContentPromptTv'", TextView.class);
    target.contentPromptTv = Utils.findRequiredViewAsType(source, R.id.contentPromptTv, "field 'contentPromptTv'", TextView.class);
    target.motion_publish_motionContentEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionContentEt, "field 'motion_publish_motionContentEt'", ScMulrowsEditText.class);
    target.motionAdvisePromptTv = Utils.findRequiredViewAsType(source, R.id.motionAdvisePromptTv, "field 'motionAdvisePromptTv'", TextView.class);
    target.advisePromptTv = Utils.findRequiredViewAsType(source, R.id.advisePromptTv, "field 'advisePromptTv'", TextView.class);
    target.propDescriptionTv = Utils.findRequiredViewAsType(source, R.id.propDescriptionTv, "field 'propDescriptionTv'", TextView.class);
    target.motion_publish_motionAdviseEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionAdviseEt, "field 'motion_publish_motionAdviseEt'", ScMulrowsEditText.class);
    target.motion_publish_propDescriptionEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_propDescriptionEt, "field 'motion_publish_propDescriptionEt'", ScMulrowsEditText.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.seconder_switch_button = Utils.findRequiredViewAsType(source, R.id.seconder_switch_button, "field 'seconder_switch_button'", SwitchButton.class);
    viewSaveTv = Utils.findRequiredView(source, R.id.motion_publish_saveTv, "field 'motion_publish_saveTv' and method 'onViewClicked'");
    target.motion_publish_saveTv = Utils.castView(viewSaveTv, R.id.motion_publish_saveTv, "field 'motion_publish_saveTv'", TextView.class);
    viewSaveTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.natureCb1 = Utils.findRequiredViewAsType(source, R.id.natureCb1, "field 'natureCb1'", CheckBox.class);
    target.natureCb2 = Utils.findRequiredViewAsType(source, R.id.natureCb2, "field 'natureCb2'", CheckBox.class);
    target.uploadFileLayout = Utils.findRequiredViewAsType(source, R.id.uploadFileLayout, "field 'uploadFileLayout'", UploadFileLayout.class);
    target.motion_publish_submitLayout = Utils.findRequiredViewAsType(source, R.id.motion_publish_submitLayout, "field 'motion_publish_submitLayout'", LinearLayout.class);
    // These three views are only click targets: the activity keeps no field for them, so they are
    // held solely in this binding's fields.
    viewConstructionUnitPopup = Utils.findRequiredView(source, R.id.motion_publish_constructionUnitPopup, "method 'onViewClicked'");
    viewConstructionUnitPopup.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSubmitTv = Utils.findRequiredView(source, R.id.motion_publish_submitTv, "method 'onViewClicked'");
    viewSubmitTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSubmitPromptPageTv = Utils.findRequiredView(source, R.id.submit_prompt_pageTv, "method 'onViewClicked'");
    viewSubmitPromptPageTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colours are read through ContextCompat from the source view's context, so the values come
    // from that context's resources; unbind() does not clear them.
    Context context = source.getContext();
    target.colorf73131 = ContextCompat.getColor(context, R.color.colorf73131);
    target.color459BFC = ContextCompat.getColor(context, R.color.color459BFC);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second call throw instead of nulling fields
    // twice; the view fields below are set only once the constructor has finished.
    MotionPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_prompt_page_layout = null;
    target.content_layout = null;
    target.submit_prompt_pageIv = null;
    target.motion_publish_motionReasonEt = null;
    target.reasonPromptTv=null;
    target.motion_publish_seconderPopup = null;
    target.mMotion_publish_seconderRv = null;
    target.mMotion_publish_constructionUnitRv = null;
    target.motionContentPromptTv = null;
    target.contentPromptTv = null;
    target.motion_publish_motionContentEt = null;
    target.motionAdvisePromptTv = null;
    target.advisePromptTv = null;
    target.propDescriptionTv = null;
    target.motion_publish_motionAdviseEt = null;
    target.motion_publish_propDescriptionEt = null;
    target.switch_button = null;
    target.seconder_switch_button = null;
    target.motion_publish_saveTv = null;
    target.natureCb1 = null;
    target.natureCb2 = null;
    target.uploadFileLayout = null;
    target.motion_publish_submitLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer reach it after unbinding.
    viewSeconderPopup.setOnClickListener(null);
    viewSeconderPopup = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewConstructionUnitPopup.setOnClickListener(null);
    viewConstructionUnitPopup = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewSubmitPromptPageTv.setOnClickListener(null);
    viewSubmitPromptPageTv = null;
  }
}
