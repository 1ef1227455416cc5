/*
 * Binds ActFileAvInfoActivity's status view, back icon, title text and JzvdStd video player fields
 * by id from a root view, using the window's decor view when no root is given. No click listeners
 * are attached here. unbind sets the four fields to null and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.solsarix.szfjzxy.R;

public class ActFileAvInfoActivity_ViewBinding implements Unbinder {
  private ActFileAvInfoActivity target;

  public ActFileAvInfoActivity_ViewBinding(ActFileAvInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActFileAvInfoActivity_ViewBinding(ActFileAvInfoActivity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.common_back_iv, "field 'backIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The view found at this id is cast to JzvdStd, so a view of any other type at this id makes
    // the binding fail.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.act_file_av_info_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    ActFileAvInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is how a repeated unbind is detected.
    this.target = null;

    target.statusView = null;
    target.backIv = null;
    target.commonTitleTv = null;
    target.jzvdStd = null;
  }
}
