/*
 * Binds InteractionFragment's tab strip and pager fields to views in its inflated layout by
 * resource id. It throws if either view is missing or of the wrong type. unbind clears both fields
 * once and throws on a second call.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InteractionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as released.
   */
  private InteractionFragment target;

  public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", MagicIndicator.class);
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InteractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNoScrollViewPager = null;
  }
}
