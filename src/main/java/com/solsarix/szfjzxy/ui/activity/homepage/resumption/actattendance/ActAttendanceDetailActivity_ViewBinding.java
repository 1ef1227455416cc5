/*
 * Finds and assigns ActAttendanceDetailActivity's tab indicator and pager by id, and clears both
 * again on unbind. The target is dropped on the first unbind, so a repeated call throws.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActAttendanceDetailActivity_ViewBinding implements Unbinder {
  private ActAttendanceDetailActivity target;

  @UiThread
  public ActAttendanceDetailActivity_ViewBinding(ActAttendanceDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAttendanceDetailActivity_ViewBinding(ActAttendanceDetailActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'magicIndicator'", MagicIndicator.class);
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAttendanceDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mNoScrollViewPager = null;
  }
}
