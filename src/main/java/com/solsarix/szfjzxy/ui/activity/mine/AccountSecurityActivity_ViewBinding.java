/*
 * ButterKnife binding for AccountSecurityActivity. It assigns five TextView fields and routes
 * clicks on the password-change view to onViewClicked through a debouncing listener. It keeps that
 * view so unbind can remove the listener. A missing or mistyped id makes the constructor throw,
 * and unbind nulls everything and throws if repeated.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private AccountSecurityActivity target;

  /**
   * Held so unbind can detach this view's click listener.
   */
  private View changePsdView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mAaccountSecurityNameTv = Utils.findRequiredViewAsType(source, R.id.accountSecurityNameTv, "field 'mAaccountSecurityNameTv'", TextView.class);
    target.mAccountSecurityAccountTv = Utils.findRequiredViewAsType(source, R.id.accountSecurityAccountTv, "field 'mAccountSecurityAccountTv'", TextView.class);
    target.mAccountSecurityTelNumberTv = Utils.findRequiredViewAsType(source, R.id.accountSecurityTelNumberTv, "field 'mAccountSecurityTelNumberTv'", TextView.class);
    target.mAccountSecurityMailboxTv = Utils.findRequiredViewAsType(source, R.id.accountSecurityMailboxTv, "field 'mAccountSecurityMailboxTv'", TextView.class);
    target.mAccountSecurityAddressTv = Utils.findRequiredViewAsType(source, R.id.accountSecurityAddressTv, "field 'mAccountSecurityAddressTv'", TextView.class);
    // If this id is absent, the exception names "method 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.account_security_change_psd_tv, "method 'onViewClicked'");
    changePsdView = view;
    // Repeat clicks in quick succession are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAaccountSecurityNameTv = null;
    target.mAccountSecurityAccountTv = null;
    target.mAccountSecurityTelNumberTv = null;
    target.mAccountSecurityMailboxTv = null;
    target.mAccountSecurityAddressTv = null;

    // The listener is removed first so the view stops calling the activity, then the reference is
    // dropped.
    changePsdView.setOnClickListener(null);
    changePsdView = null;
  }
}
