/*
 * ButterKnife binding for LogisticsArrangeFragment. It finds the meal and vehicle subtitle
 * TextViews by id and assigns them, and unbind sets them back to null.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class LogisticsArrangeFragment_ViewBinding implements Unbinder {
  private LogisticsArrangeFragment target;

  public LogisticsArrangeFragment_ViewBinding(LogisticsArrangeFragment target, View source) {
    this.target = target;

    // This throws when the id is missing or the view is not a TextView.
    target.logistics_arrange_dinner_subtitleTv = Utils.findRequiredViewAsType(source, R.id.logistics_arrange_dinner_subtitleTv, "field 'logistics_arrange_dinner_subtitleTv'", TextView.class);
    target.logistics_arrange_vehicle_subtitleTv = Utils.findRequiredViewAsType(source, R.id.logistics_arrange_vehicle_subtitleTv, "field 'logistics_arrange_vehicle_subtitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsArrangeFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is cleared before its fields.
    this.target = null;

    target.logistics_arrange_dinner_subtitleTv = null;
    target.logistics_arrange_vehicle_subtitleTv = null;
  }
}
