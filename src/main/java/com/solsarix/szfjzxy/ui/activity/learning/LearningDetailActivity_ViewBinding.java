/*
 * ButterKnife binding for LearningDetailActivity. The constructor looks up each view by id under a
 * root view and stores it in the activity's package-private field. The required-view lookups fail
 * with an exception naming the field when an id is missing or has the wrong type. unbind later
 * nulls every field and can run only once.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollWebView;

public class LearningDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private LearningDetailActivity target;

  public LearningDetailActivity_ViewBinding(LearningDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LearningDetailActivity_ViewBinding(LearningDetailActivity target, View source) {
    this.target = target;

    // Uses the untyped lookup because the field is declared as plain View.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.stubLayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'stubLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.commentTitleTv = Utils.findRequiredViewAsType(source, R.id.new_information_info_comment_title_tv, "field 'commentTitleTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.new_information_info_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.praiseCountTv = Utils.findRequiredViewAsType(source, R.id.new_information_info_praise_count_tv, "field 'praiseCountTv'", TextView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.new_information_info_collect_iv, "field 'collectIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.new_information_info_share_iv, "field 'shareIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearningDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops referencing its views after teardown.
    target.statusView = null;
    target.titleTv = null;
    target.stubLayout = null;
    target.webView = null;
    target.mRecyclerView = null;
    target.commentTitleTv = null;
    target.bottomLayout = null;
    target.praiseCountTv = null;
    target.collectIv = null;
    target.shareIv = null;
  }
}
