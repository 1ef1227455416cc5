/*
 * Binds NoticeFragment's TabLayout and NoScrollViewPager fields to views by id and routes clicks
 * on subscribeServiceIv to onViewClicked. unbind clears both fields, removes the click listener
 * and drops the view reference; calling it a second time throws IllegalStateException because
 * target is already null.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View subscribeServiceView;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subscribeServiceIv, "method 'onViewClicked'");
    subscribeServiceView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked once instead of several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNoScrollViewPager = null;

    subscribeServiceView.setOnClickListener(null);
    subscribeServiceView = null;
  }
}
