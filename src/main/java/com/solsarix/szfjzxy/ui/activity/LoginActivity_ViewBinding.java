/*
 * Wires LoginActivity to its inflated views. The constructor looks up each required view by id
 * under a root view and stores it in the activity's field. It then attaches debounced click
 * listeners to seven views, and each of them forwards to onViewClicked. Those seven views are kept
 * so unbind can detach their listeners after clearing every field. The constructor must run after
 * the content view is set, and unbind may run only once.
 */
package com.solsarix.szfjzxy.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;

/**
 * Binds LoginActivity's annotated fields and its click handler to the views of activity_login1.
 * unbind clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private LoginActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View view_forgetPwdTv;

  private View view_getVerCodeTv;

  private View view_loginBtn;

  private View view_phoneVerLoginTv;

  private View view_pwdLoginTv;

  private View view_login_pp_ok_tv;

  private View view_login_pp_close_tv;

  /**
   * Searches from the window's decor view, so setContentView must have run first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or the view is of another class; the
    // quoted text names the field in that message.
    target.ipSwitchTv = Utils.findRequiredViewAsType(source, R.id.ipSwitchTv, "field 'ipSwitchTv'", TextView.class);
    target.mUserEt = Utils.findRequiredViewAsType(source, R.id.userEt, "field 'mUserEt'", EditText.class);
    target.mVerCodeEt = Utils.findRequiredViewAsType(source, R.id.verCodeEt, "field 'mVerCodeEt'", EditText.class);
    target.mForgetPwdTv = Utils.findRequiredViewAsType(source, R.id.forgetPwdTv, "field 'mForgetPwdTv'", TextView.class);
    target.mGetVerCodeTv = Utils.findRequiredViewAsType(source, R.id.getVerCodeTv, "field 'mGetVerCodeTv'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
    target.mParentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'mParentContainer'", RelativeLayout.class);
    target.mPhoneVerLoginTv = Utils.findRequiredViewAsType(source, R.id.phoneVerLoginTv, "field 'mPhoneVerLoginTv'", TextView.class);
    target.mPwdLoginTv = Utils.findRequiredViewAsType(source, R.id.pwdLoginTv, "field 'mPwdLoginTv'", TextView.class);
    target.mCodePromptTv = Utils.findRequiredViewAsType(source, R.id.codePromptTv, "field 'mCodePromptTv'", TextView.class);
    target.userSwitchTv = Utils.findRequiredViewAsType(source, R.id.userSwitchTv, "field 'userSwitchTv'", TextView.class);
    target.savePwdCb = Utils.findRequiredViewAsType(source, R.id.savePwdCb, "field 'savePwdCb'", CheckBox.class);
    target.pwdLoginTipsTv = Utils.findRequiredViewAsType(source, R.id.pwdLoginTipsTv, "field 'pwdLoginTipsTv'", TextView.class);
    target.ppLayout = Utils.findRequiredViewAsType(source, R.id.login_pp_layout, "field 'ppLayout'", CatchRelativeLayout.class);
    target.ppContentTv = Utils.findRequiredViewAsType(source, R.id.login_pp_content_tv, "field 'ppContentTv'", TextView.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", RelativeLayout.class);
    // Same view as mForgetPwdTv, looked up again to attach its click handler.
    view = Utils.findRequiredView(source, R.id.forgetPwdTv, "field 'mForgetPwdTv' and method 'onViewClicked'");
    view_forgetPwdTv = view;
    // The debouncing listener ignores clicks until a reset posted to the main thread runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, since all seven listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerCodeTv, "field 'mGetVerCodeTv' and method 'onViewClicked'");
    view_getVerCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onViewClicked'");
    view_loginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneVerLoginTv, "field 'mPhoneVerLoginTv' and method 'onViewClicked'");
    view_phoneVerLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdLoginTv, "field 'mPwdLoginTv' and method 'onViewClicked'");
    view_pwdLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_pp_ok_tv and login_pp_close_tv have no field; only their clicks are bound, so the
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.login_pp_ok_tv, "method 'onViewClicked'");
    view_login_pp_ok_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pp_close_tv, "method 'onViewClicked'");
    view_login_pp_close_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: detaches the activity, clears its fields, then removes each stored
   * listener.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above holds even if a later step throws.
    this.target = null;

    // Nulls each field so the activity stops pointing at its views after unbinding.
    target.ipSwitchTv = null;
    target.mUserEt = null;
    target.mVerCodeEt = null;
    target.mForgetPwdTv = null;
    target.mGetVerCodeTv = null;
    target.mLoginBtn = null;
    target.mParentContainer = null;
    target.mPhoneVerLoginTv = null;
    target.mPwdLoginTv = null;
    target.mCodePromptTv = null;
    target.userSwitchTv = null;
    target.savePwdCb = null;
    target.pwdLoginTipsTv = null;
    target.ppLayout = null;
    target.ppContentTv = null;
    target.pwdLayout = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    view_forgetPwdTv.setOnClickListener(null);
    view_forgetPwdTv = null;
    view_getVerCodeTv.setOnClickListener(null);
    view_getVerCodeTv = null;
    view_loginBtn.setOnClickListener(null);
    view_loginBtn = null;
    view_phoneVerLoginTv.setOnClickListener(null);
    view_phoneVerLoginTv = null;
    view_pwdLoginTv.setOnClickListener(null);
    view_pwdLoginTv = null;
    view_login_pp_ok_tv.setOnClickListener(null);
    view_login_pp_ok_tv = null;
    view_login_pp_close_tv.setOnClickListener(null);
    view_login_pp_close_tv = null;
  }
}
