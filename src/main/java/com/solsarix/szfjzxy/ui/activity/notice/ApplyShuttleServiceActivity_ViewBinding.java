/*
 * Connects ApplyShuttleServiceActivity's annotated fields, click handlers and string resource to
 * the inflated layout when ButterKnife.bind runs, and undoes that in unbind. The constructor finds
 * each view under the given root and assigns it to the activity. It routes the two time rows, the
 * submit row and the back icon to onViewClicked, and keeps those four views so unbind can detach
 * their listeners. unbind may run only once: it drops the activity reference, nulls the activity's
 * view fields and removes the four listeners.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;

public class ApplyShuttleServiceActivity_ViewBinding implements Unbinder {
  private ApplyShuttleServiceActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the three view fields
   * below.
   */
  private View arrivalTimePopupView;

  private View submitView;

  private View returnTimePopupView;

  private View titleBackView;

  public ApplyShuttleServiceActivity_ViewBinding(ApplyShuttleServiceActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShuttleServiceActivity_ViewBinding(final ApplyShuttleServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is missing or has another
    // type, which names the field in the error.
    target.mParentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'mParentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_shuttle_arrivaltimePopup, "field 'apply_shuttle_arrivaltimePopup' and method 'onViewClicked'");
    target.apply_shuttle_arrivaltimePopup = Utils.castView(view, R.id.apply_shuttle_arrivaltimePopup, "field 'apply_shuttle_arrivaltimePopup'", ArrowPopupLayout.class);
    arrivalTimePopupView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_shuttle_returntimePopup, "field 'apply_shuttle_returntimePopup' and method 'onViewClicked'");
    target.apply_shuttle_returntimePopup = Utils.castView(view, R.id.apply_shuttle_returntimePopup, "field 'apply_shuttle_returntimePopup'", ArrowPopupLayout.class);
    returnTimePopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apply_shuttle_arrivalremarksEt = Utils.findRequiredViewAsType(source, R.id.apply_shuttle_arrivalremarksEt, "field 'apply_shuttle_arrivalremarksEt'", ScMulrowsEditText.class);
    target.apply_shuttle_returnremarksEt = Utils.findRequiredViewAsType(source, R.id.apply_shuttle_returnremarksEt, "field 'apply_shuttle_returnremarksEt'", ScMulrowsEditText.class);
    target.apply_shuttle_phoneEt = Utils.findRequiredViewAsType(source, R.id.apply_shuttle_phoneEt, "field 'apply_shuttle_phoneEt'", EditText.class);
    // Submit and back are click targets only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.apply_shuttle_submitTv, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is resolved from the root view's context, which gives the same resources as the
    // activity.
    target.return_time_greater_than_arrival_time = res.getString(R.string.return_time_greater_than_arrival_time);
  }

  @Override
  public void unbind() {
    ApplyShuttleServiceActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentContainer = null;
    target.apply_shuttle_arrivaltimePopup = null;
    target.apply_shuttle_returntimePopup = null;
    target.apply_shuttle_arrivalremarksEt = null;
    target.apply_shuttle_returnremarksEt = null;
    target.apply_shuttle_phoneEt = null;

    // Removing the listeners stops these views from holding onto the activity through target.
    arrivalTimePopupView.setOnClickListener(null);
    arrivalTimePopupView = null;
    returnTimePopupView.setOnClickListener(null);
    returnTimePopupView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
