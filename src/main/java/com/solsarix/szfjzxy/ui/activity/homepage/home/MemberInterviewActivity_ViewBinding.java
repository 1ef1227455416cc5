/*
 * Connects MemberInterviewActivity's annotated view fields and its back-button handler to views
 * found in a source view, and removes those links on unbind. The one-argument constructor searches
 * the activity window's decor view. Each lookup throws when the id is missing, and the message
 * names the field or method that needed it. Clicks on the back button reach onViewClicked through
 * a DebouncingOnClickListener.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberInterviewActivity_ViewBinding implements Unbinder {
  private MemberInterviewActivity target;

  private View commonBackView;

  public MemberInterviewActivity_ViewBinding(MemberInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInterviewActivity_ViewBinding(final MemberInterviewActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this view.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInterviewActivity target = this.target;
    // unbind works only once. Clearing target marks it done, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
