/*
 * Connects PublicOpinionActivity to its layout: each bound field of the activity gets the view
 * with the matching id from the source view, and four views get click listeners that forward to
 * onViewClicked. The start-time and end-time views are both fields and click targets. The back and
 * add views are kept only so that unbind can remove their listeners. unbind clears every field and
 * listener the constructor set, and it may run only once per binding.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicOpinionActivity_ViewBinding implements Unbinder {
  private PublicOpinionActivity target;

  private View endTimeView;

  private View startTimeView;

  private View backView;

  private View addView;

  public PublicOpinionActivity_ViewBinding(PublicOpinionActivity target) {
    // Searches from the window's decor view, so the activity's setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PublicOpinionActivity_ViewBinding(final PublicOpinionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // in the error message.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_opinion_starttime_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.public_opinion_starttime_tv, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a date view does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_endtime_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.public_opinion_endtime_tv, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsRv = Utils.findRequiredViewAsType(source, R.id.public_opinion_tips_rv, "field 'tipsRv'", RecyclerView.class);
    target.middListRv = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'middListRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_to_add_tv, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicOpinionActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.tipsRv = null;
    target.middListRv = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity, and nulling the views
    // releases them from this binding.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
