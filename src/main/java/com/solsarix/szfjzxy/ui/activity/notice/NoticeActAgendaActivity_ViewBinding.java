/*
 * Connects NoticeActAgendaActivity's annotated fields and click handler to the views under a root
 * view. The constructor fills the four view fields and attaches debouncing listeners to the two
 * whole-activity buttons, both routed to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class NoticeActAgendaActivity_ViewBinding implements Unbinder {
  private NoticeActAgendaActivity target;

  private View viewWholeJoinTv;

  private View viewWholeLeaveTv;

  public NoticeActAgendaActivity_ViewBinding(NoticeActAgendaActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActAgendaActivity_ViewBinding(final NoticeActAgendaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or has another type, so a
    // layout missing any of these views fails here.
    target.wholePromptTv = Utils.findRequiredViewAsType(source, R.id.wholePromptTv, "field 'wholePromptTv'", TextView.class);
    target.mConfirmedLayout = Utils.findRequiredViewAsType(source, R.id.confirmedLayout, "field 'mConfirmedLayout'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'emptyIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wholeJoinTv, "method 'onViewClicked'");
    viewWholeJoinTv = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which keeps a quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wholeLeaveTv, "method 'onViewClicked'");
    viewWholeLeaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActAgendaActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholePromptTv = null;
    target.mConfirmedLayout = null;
    target.emptyIv = null;
    target.mRecyclerView = null;

    // The listeners are removed so the button views no longer point back to the activity.
    viewWholeJoinTv.setOnClickListener(null);
    viewWholeJoinTv = null;
    viewWholeLeaveTv.setOnClickListener(null);
    viewWholeLeaveTv = null;
  }
}
