/*
 * Binds PlenumScheduleInfoActivity's status view, title text and RecyclerView to their ids and
 * sends back-button clicks to onViewClicked. The back view has no field on the activity and is
 * held here only so that unbind can detach its listener.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PlenumScheduleInfoActivity_ViewBinding implements Unbinder {
  private PlenumScheduleInfoActivity target;

  private View backView;

  public PlenumScheduleInfoActivity_ViewBinding(PlenumScheduleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumScheduleInfoActivity_ViewBinding(final PlenumScheduleInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.plenum_schedule_info_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    // Debounced listener: rapid repeat taps on back reach onViewClicked once, so finish is not
    // requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlenumScheduleInfoActivity target = this.target;
    // Single-use: target is cleared before the fields, so calling unbind again throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
