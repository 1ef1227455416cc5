/*
 * Connects StreamAvActivity's status view, title and video player to its fields, sends back-icon
 * clicks to onViewClicked, and reverses both in unbind. The one-argument constructor passes the
 * activity's decor view to the two-argument one as the root for every lookup.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.solsarix.szfjzxy.R;

public class StreamAvActivity_ViewBinding implements Unbinder {
  private StreamAvActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View backView;

  public StreamAvActivity_ViewBinding(StreamAvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamAvActivity_ViewBinding(final StreamAvActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted description, so the layout must contain
    // every one of these views.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StreamAvActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.mVideoView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
