/*
 * Connects LogisticsEnsureCppActivity to its layout. The constructor finds each annotated view by
 * id and stores it in the activity's field, then attaches click listeners to the back icon and the
 * change text, both forwarding to onViewClicked. It keeps the two clickable views so unbind can
 * detach their listeners, and unbind clears every field it set. The activity holds this object as
 * its Unbinder and calls unbind in onDestroy; a second unbind call throws.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class LogisticsEnsureCppActivity_ViewBinding implements Unbinder {
  private LogisticsEnsureCppActivity target;

  private View viewCommonBackIv;

  private View viewLogisticsEnsureCppChangeTv;

  public LogisticsEnsureCppActivity_ViewBinding(LogisticsEnsureCppActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsEnsureCppActivity_ViewBinding(final LogisticsEnsureCppActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout, and
    // the typed variant also checks the view's class.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.logisticsEnsureCppHotelTv = Utils.findRequiredViewAsType(source, R.id.logistics_ensure_cpp_hotel_tv, "field 'logisticsEnsureCppHotelTv'", TextView.class);
    target.logisticsEnsureCppCarTv = Utils.findRequiredViewAsType(source, R.id.logistics_ensure_cpp_car_tv, "field 'logisticsEnsureCppCarTv'", TextView.class);
    target.logisticsEnsureCppFoodTv = Utils.findRequiredViewAsType(source, R.id.logistics_ensure_cpp_food_tv, "field 'logisticsEnsureCppFoodTv'", TextView.class);
    target.logisticsEnsureCppDaodaTv = Utils.findRequiredViewAsType(source, R.id.logistics_ensure_cpp_daoda_tv, "field 'logisticsEnsureCppDaodaTv'", TextView.class);
    target.logisticsEnsureCppHuichengTv = Utils.findRequiredViewAsType(source, R.id.logistics_ensure_cpp_huicheng_tv, "field 'logisticsEnsureCppHuichengTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    viewCommonBackIv = view;
    // The debouncing listener suppresses a click that arrives right after another, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_ensure_cpp_change_tv, "method 'onViewClicked'");
    viewLogisticsEnsureCppChangeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsEnsureCppActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at this check instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.logisticsEnsureCppHotelTv = null;
    target.logisticsEnsureCppCarTv = null;
    target.logisticsEnsureCppFoodTv = null;
    target.logisticsEnsureCppDaodaTv = null;
    target.logisticsEnsureCppHuichengTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    viewCommonBackIv.setOnClickListener(null);
    viewCommonBackIv = null;
    viewLogisticsEnsureCppChangeTv.setOnClickListener(null);
    viewLogisticsEnsureCppChangeTv = null;
  }
}
