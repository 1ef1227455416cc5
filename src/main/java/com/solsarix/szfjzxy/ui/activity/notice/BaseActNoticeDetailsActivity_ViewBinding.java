/*
 * Assigns BaseActNoticeDetailsActivity's three text views and its bottom layout from the layout
 * when ButterKnife.bind runs, and nulls them again in unbind. No click listeners are set, so
 * unbind only has to clear fields.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class BaseActNoticeDetailsActivity_ViewBinding implements Unbinder {
  private BaseActNoticeDetailsActivity target;

  public BaseActNoticeDetailsActivity_ViewBinding(BaseActNoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActNoticeDetailsActivity_ViewBinding(BaseActNoticeDetailsActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // a different type.
    target.mActivity_notice_info_titleTv = Utils.findRequiredViewAsType(source, R.id.activity_notice_info_titleTv, "field 'mActivity_notice_info_titleTv'", TextView.class);
    target.mActivity_notice_info_timeTv = Utils.findRequiredViewAsType(source, R.id.activity_notice_info_timeTv, "field 'mActivity_notice_info_timeTv'", TextView.class);
    target.mActivity_notice_info_contentTv = Utils.findRequiredViewAsType(source, R.id.activity_notice_info_contentTv, "field 'mActivity_notice_info_contentTv'", TextView.class);
    target.act_notice_info_btomLayout = Utils.findRequiredViewAsType(source, R.id.act_notice_info_btomLayout, "field 'act_notice_info_btomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActNoticeDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivity_notice_info_titleTv = null;
    target.mActivity_notice_info_timeTv = null;
    target.mActivity_notice_info_contentTv = null;
    target.act_notice_info_btomLayout = null;
  }
}
