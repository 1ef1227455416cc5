/*
 * Connects ConvergenceMediaInfoActivity's annotated view fields to views found under a root view
 * and routes back-button clicks to onViewClicked; unbind undoes both. The one-argument constructor
 * uses the window's decor view as that root, so it needs setContentView to have run first. Each
 * lookup throws if its id is absent, and typed lookups also throw on a view of the wrong class;
 * the field name appears in the error.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConvergenceMediaInfoActivity_ViewBinding implements Unbinder {
  private ConvergenceMediaInfoActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View commonBackIvView;

  public ConvergenceMediaInfoActivity_ViewBinding(ConvergenceMediaInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvergenceMediaInfoActivity_ViewBinding(final ConvergenceMediaInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.convergence_media_info_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.convergence_media_info_vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    commonBackIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConvergenceMediaInfoActivity target = this.target;
    // Unbinding twice is rejected, so the activity must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.magicIndicator = null;
    target.vp = null;

    // Detaching the listener stops it from holding the activity after the screen is destroyed.
    commonBackIvView.setOnClickListener(null);
    commonBackIvView = null;
  }
}
