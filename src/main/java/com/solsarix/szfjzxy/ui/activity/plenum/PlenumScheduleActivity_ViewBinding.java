/*
 * Attaches PlenumScheduleActivity's header, calendar and list views to its fields. Clicks on four
 * views (current day, back, scroll date and the date text layout) all go to the single
 * onViewClicked method, which must tell them apart by view id. Each clickable view is also held
 * here so that unbind can remove its listener.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.solsarix.szfjzxy.R;

public class PlenumScheduleActivity_ViewBinding implements Unbinder {
  private PlenumScheduleActivity target;

  /**
   * These references are kept only for unbind. The back, scroll date and date layout views have no
   * field on the target, so these are the only handles to them.
   */
  private View currentDayView;

  private View backView;

  private View scrollDateView;

  private View dateTextLayoutView;

  public PlenumScheduleActivity_ViewBinding(PlenumScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumScheduleActivity_ViewBinding(final PlenumScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mTextYear'", TextView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.month_data_tv, "field 'mTextMonthDay'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.lunar_tv, "field 'mTextLunar'", TextView.class);
    // current_day_tv is both a field and a click source, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.current_day_tv, "field 'mTextCurrentDay' and method 'onViewClicked'");
    target.mTextCurrentDay = Utils.castView(view, R.id.current_day_tv, "field 'mTextCurrentDay'", TextView.class);
    currentDayView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just passed
    // on, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_date_tv, "method 'onViewClicked'");
    scrollDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_text_layout, "method 'onViewClicked'");
    dateTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fails with IllegalStateException on a second call, because target is cleared first. The view
   * fields are nulled before the listeners are detached from the held views.
   */
  @Override
  public void unbind() {
    PlenumScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.mTextYear = null;
    target.mTextMonthDay = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer reference the activity.
    currentDayView.setOnClickListener(null);
    currentDayView = null;
    backView.setOnClickListener(null);
    backView = null;
    scrollDateView.setOnClickListener(null);
    scrollDateView = null;
    dateTextLayoutView.setOnClickListener(null);
    dateTextLayoutView = null;
  }
}
