/*
 * Wires NewMemberInterviewActivity's annotated fields and click handler to views in its layout,
 * and undoes that wiring on unbind. The one-argument constructor searches the activity's decor
 * view. The two-argument one assigns the status, title and list views and routes both header icons
 * to onViewClicked. unbind clears every field it set and detaches both listeners.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class NewMemberInterviewActivity_ViewBinding implements Unbinder {
  private NewMemberInterviewActivity target;

  /**
   * Kept so unbind can detach the listener from the same view instance it was attached to.
   */
  private View viewCommonBackIv;

  private View viewCommonRightIv;

  @UiThread
  public NewMemberInterviewActivity_ViewBinding(NewMemberInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberInterviewActivity_ViewBinding(final NewMemberInterviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_member_interview_rv, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws an exception naming the field or method when the id is absent, so a
    // layout without the right icon fails binding as a whole.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    viewCommonBackIv = view;
    // DebouncingOnClickListener suppresses repeated taps arriving in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_iv, "method 'onViewClicked'");
    viewCommonRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberInterviewActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mRecyclerView = null;

    viewCommonBackIv.setOnClickListener(null);
    viewCommonBackIv = null;
    viewCommonRightIv.setOnClickListener(null);
    viewCommonRightIv = null;
  }
}
