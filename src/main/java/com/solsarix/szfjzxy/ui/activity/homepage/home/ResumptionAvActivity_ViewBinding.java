/*
 * Connects ResumptionAvActivity's annotated views to its layout and its back icon to
 * onViewClicked, then releases them on unbind. Construction looks up the status view, back icon,
 * title, indicator and pager by id and throws if any is missing. The back icon is looked up once
 * and used both as backIv, after a checked cast to ImageView, and as the click target, so one view
 * carries the listener. unbind nulls all five fields, detaches that listener, and throws on a
 * second call.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ResumptionAvActivity_ViewBinding implements Unbinder {
  private ResumptionAvActivity target;

  /**
   * Kept so unbind can clear the listener on the same view that received it.
   */
  private View viewCommonBackIv;

  @UiThread
  public ResumptionAvActivity_ViewBinding(ResumptionAvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumptionAvActivity_ViewBinding(final ResumptionAvActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    view = Utils.findRequiredView(source, R.id.common_back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView checks the view already found is an ImageView and throws with the field name if
    // not.
    target.backIv = Utils.castView(view, R.id.common_back_iv, "field 'backIv'", ImageView.class);
    viewCommonBackIv = view;
    // Repeated taps in quick succession are suppressed before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.resumption_av_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.resumption_av_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumptionAvActivity target = this.target;
    // The first unbind nulls target, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.backIv = null;
    target.commonTitleTv = null;
    target.magicIndicator = null;
    target.vp = null;

    viewCommonBackIv.setOnClickListener(null);
    viewCommonBackIv = null;
  }
}
