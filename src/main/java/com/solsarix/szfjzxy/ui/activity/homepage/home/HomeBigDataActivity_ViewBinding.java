/*
 * Connects HomeBigDataActivity's status view, title and RecyclerView fields to views under a root
 * view and routes back-button clicks to onViewClicked; unbind undoes both. The one-argument
 * constructor takes the window's decor view as the root. A missing id, or a view of the wrong
 * class for typed lookups, throws with the field name in the message.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class HomeBigDataActivity_ViewBinding implements Unbinder {
  private HomeBigDataActivity target;

  /**
   * Kept so unbind can remove the listener installed below.
   */
  private View commonBackIvView;

  public HomeBigDataActivity_ViewBinding(HomeBigDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeBigDataActivity_ViewBinding(final HomeBigDataActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.big_data_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    commonBackIvView = view;
    // Repeat clicks arriving in quick succession are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBigDataActivity target = this.target;
    // Rejects a second unbind, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.mRecyclerView = null;

    commonBackIvView.setOnClickListener(null);
    commonBackIvView = null;
  }
}
