/*
 * Connects the activity's annotated fields to views in its layout and sends clicks of eight views
 * to onViewClicked. The constructor looks up each view by id under a root view, casts it to the
 * field's type where there is a field, and installs a DebouncingOnClickListener, which ignores a
 * click that follows another too closely. Clickable views are also kept here so unbind can later
 * detach their listeners. unbind clears every field it set on the activity and may run once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;
import com.solsarix.szfjzxy.ui.view.commui.UploadFileLayout;

public class MotionEditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private MotionEditDetailsActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener, including those that have no
   * field on the activity.
   */
  private View periodPopupView;

  private View proposerPopupView;

  private View datePopupView;

  private View seconderPopupView;

  private View saveTvView;

  private View submitTvView;

  private View constructionUnitPopupView;

  private View themeWordsPopupView;

  public MotionEditDetailsActivity_ViewBinding(MotionEditDetailsActivity target) {
    // Uses the window's decor view as root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MotionEditDetailsActivity_ViewBinding(final MotionEditDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.motion_publish_periodPopup, "field 'mMotion_publish_periodPopup' and method 'onViewClicked'");
    // Throws if the view is not an ArrowPopupLayout.
    target.mMotion_publish_periodPopup = Utils.castView(view, R.id.motion_publish_periodPopup, "field 'mMotion_publish_periodPopup'", ArrowPopupLayout.class);
    periodPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_publish_proposerPopup, "field 'mMotion_publish_proposerPopup' and method 'onViewClicked'");
    target.mMotion_publish_proposerPopup = Utils.castView(view, R.id.motion_publish_proposerPopup, "field 'mMotion_publish_proposerPopup'", ArrowPopupLayout.class);
    proposerPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no field here.
    target.mMotion_publish_ContactsEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_ContactsEt, "field 'mMotion_publish_ContactsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.motion_publish_datePopup, "field 'mMotion_publish_datePopup' and method 'onViewClicked'");
    target.mMotion_publish_datePopup = Utils.castView(view, R.id.motion_publish_datePopup, "field 'mMotion_publish_datePopup'", ArrowPopupLayout.class);
    datePopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.motion_publish_motionReasonEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionReasonEt, "field 'motion_publish_motionReasonEt'", EditText.class);
    target.mMotion_publish_theme_wordsRv = Utils.findRequiredViewAsType(source, R.id.motion_publish_theme_wordsRv, "field 'mMotion_publish_theme_wordsRv'", RecyclerView.class);
    target.mMotion_publish_seconderRv = Utils.findRequiredViewAsType(source, R.id.motion_publish_seconderRv, "field 'mMotion_publish_seconderRv'", RecyclerView.class);
    target.mMotion_publish_constructionUnitRv = Utils.findRequiredViewAsType(source, R.id.motion_publish_constructionUnitRv, "field 'mMotion_publish_constructionUnitRv'", RecyclerView.class);
    target.motion_publish_motionContentEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionContentEt, "field 'motion_publish_motionContentEt'", ScMulrowsEditText.class);
    target.motion_publish_motionContentLenTv = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionContentLenTv, "field 'motion_publish_motionContentLenTv'", TextView.class);
    target.motion_publish_motionAdviseEt = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionAdviseEt, "field 'motion_publish_motionAdviseEt'", ScMulrowsEditText.class);
    target.motion_publish_motionAdviseLenTv = Utils.findRequiredViewAsType(source, R.id.motion_publish_motionAdviseLenTv, "field 'motion_publish_motionAdviseLenTv'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.motion_publish_saveTv, "field 'motion_publish_saveTv' and method 'onViewClicked'");
    target.motion_publish_saveTv = Utils.castView(view, R.id.motion_publish_saveTv, "field 'motion_publish_saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uploadFileLayout = Utils.findRequiredViewAsType(source, R.id.uploadFileLayout, "field 'uploadFileLayout'", UploadFileLayout.class);
    target.motion_publish_submitLayout = Utils.findRequiredViewAsType(source, R.id.motion_publish_submitLayout, "field 'motion_publish_submitLayout'", LinearLayout.class);
    // The theme words, seconder, construction unit and submit views have no activity field, only a
    // click handler, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.motion_publish_theme_wordsPopup, "method 'onViewClicked'");
    themeWordsPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_publish_seconderPopup, "method 'onViewClicked'");
    seconderPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_publish_constructionUnitPopup, "method 'onViewClicked'");
    constructionUnitPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_publish_submitTv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MotionEditDetailsActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding drops its reference to the activity even
    // while the rest runs.
    this.target = null;

    // Resets every view field set in the constructor so the activity no longer points at its
    // views.
    target.mMotion_publish_periodPopup = null;
    target.mMotion_publish_proposerPopup = null;
    target.mMotion_publish_ContactsEt = null;
    target.mMotion_publish_datePopup = null;
    target.motion_publish_motionReasonEt = null;
    target.mMotion_publish_theme_wordsRv = null;
    target.mMotion_publish_seconderRv = null;
    target.mMotion_publish_constructionUnitRv = null;
    target.motion_publish_motionContentEt = null;
    target.motion_publish_motionContentLenTv = null;
    target.motion_publish_motionAdviseEt = null;
    target.motion_publish_motionAdviseLenTv = null;
    target.switch_button = null;
    target.motion_publish_saveTv = null;
    target.uploadFileLayout = null;
    target.motion_publish_submitLayout = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    periodPopupView.setOnClickListener(null);
    periodPopupView = null;
    proposerPopupView.setOnClickListener(null);
    proposerPopupView = null;
    datePopupView.setOnClickListener(null);
    datePopupView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    themeWordsPopupView.setOnClickListener(null);
    themeWordsPopupView = null;
    seconderPopupView.setOnClickListener(null);
    seconderPopupView = null;
    constructionUnitPopupView.setOnClickListener(null);
    constructionUnitPopupView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
