/*
 * Binds ResumptionScoreItem2Activity's annotated view fields and back-icon click handler to views
 * found by id, and undoes this on unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument form takes any root. Back-icon clicks pass through a
 * debouncing listener to onViewClicked. unbind may run once: it nulls the fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ResumptionScoreItem2Activity_ViewBinding implements Unbinder {
  private ResumptionScoreItem2Activity target;

  private View commonBackIvView;

  public ResumptionScoreItem2Activity_ViewBinding(ResumptionScoreItem2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumptionScoreItem2Activity_ViewBinding(final ResumptionScoreItem2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from the layout; the quoted text names the field or
    // method in that failure.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.score_item2_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.score_item2_vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    commonBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionScoreItem2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.magicIndicator = null;
    target.vp = null;

    commonBackIvView.setOnClickListener(null);
    commonBackIvView = null;
  }
}
