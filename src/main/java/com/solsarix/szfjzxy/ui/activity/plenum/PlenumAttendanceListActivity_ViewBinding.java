/*
 * Wires the activity's annotated fields and click handler to views in its layout, and undoes that
 * wiring on request. The constructor finds each view by id under the given root, stores it in the
 * matching activity field, and gives each clickable view a listener that forwards to
 * onViewClicked. Each view with a listener is also kept here so unbind can detach its listener,
 * clear the activity's fields, and reject a second call.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlenumAttendanceListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private PlenumAttendanceListActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View searchView;

  private View myCodeView;

  private View scanView;

  public PlenumAttendanceListActivity_ViewBinding(PlenumAttendanceListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PlenumAttendanceListActivity_ViewBinding(final PlenumAttendanceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field or method from the
    // description string.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    view = Utils.findRequiredView(source, R.id.activity_plenum_attendance_list_starttime_tv, "field 'startTimeTv' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView before assigning it.
    target.startTimeTv = Utils.castView(view, R.id.activity_plenum_attendance_list_starttime_tv, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly; all five listeners feed the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_plenum_attendance_list_endtime_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.activity_plenum_attendance_list_endtime_tv, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_plenum_attendance_list_search_tv, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_plenum_attendance_list_my_code_tv, "method 'onViewClicked'");
    myCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_plenum_attendance_list_scan_tv, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumAttendanceListActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing listeners drops their references to the activity, so the views no longer keep it
    // reachable.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    myCodeView.setOnClickListener(null);
    myCodeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
