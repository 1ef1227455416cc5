/*
 * Wires the two views CommVideoActivity uses from a root view into its fields, and unbind clears
 * them again; the one-argument constructor searches the window's decor view.
 */
package com.solsarix.szfjzxy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class CommVideoActivity_ViewBinding implements Unbinder {
  private CommVideoActivity target;

  public CommVideoActivity_ViewBinding(CommVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommVideoActivity_ViewBinding(CommVideoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here instead of leaving a null field.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitlebarLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.common_info_av_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    CommVideoActivity target = this.target;
    // A second unbind call fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.jzvdStd = null;
  }
}
