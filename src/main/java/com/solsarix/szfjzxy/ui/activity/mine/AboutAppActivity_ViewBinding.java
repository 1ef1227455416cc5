/*
 * ButterKnife binding for AboutAppActivity. It fills four view fields and wires three views to the
 * activity's onViewClicked through debouncing listeners. It keeps each clicked view so unbind can
 * detach that listener. Any id missing from the layout makes the constructor throw with the given
 * description, including the feedback layout, which the activity hides after binding.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared by unbind to block a second unbind.
   */
  private AboutAppActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View functionIntroductionView;

  private View opinionFeedbackView;

  private View checkVersionView;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Searches the whole window, using the decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.mAbout_app_versionTv = Utils.findRequiredViewAsType(source, R.id.about_app_versionTv, "field 'mAbout_app_versionTv'", TextView.class);
    target.debug_ip_tv = Utils.findRequiredViewAsType(source, R.id.debug_ip_tv, "field 'debug_ip_tv'", TextView.class);
    target.mDownloadQrcode = Utils.findRequiredViewAsType(source, R.id.downloadQrcode, "field 'mDownloadQrcode'", ImageView.class);
    target.downloadDesTv = Utils.findRequiredViewAsType(source, R.id.downloadDesTv, "field 'downloadDesTv'", TextView.class);
    // The description "method 'onViewClicked'" is what the exception reports if this id is not
    // found.
    view = Utils.findRequiredView(source, R.id.about_app_function_introduction_layout, "method 'onViewClicked'");
    functionIntroductionView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app_opinion_feedback_layout, "method 'onViewClicked'");
    opinionFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app_checkversionTv, "method 'onViewClicked'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbout_app_versionTv = null;
    target.debug_ip_tv = null;
    target.mDownloadQrcode = null;
    target.downloadDesTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    functionIntroductionView.setOnClickListener(null);
    functionIntroductionView = null;
    opinionFeedbackView.setOnClickListener(null);
    opinionFeedbackView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
  }
}
