/*
 * Assigns each bound view of ResumptionFeedBackActivity by its id, searching from the given root,
 * and sends commit taps to onViewClicked. unbind reverses this: it nulls every field and detaches
 * the click listener. Any missing id or wrong view type fails at construction.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionFeedBackActivity_ViewBinding implements Unbinder {
  private ResumptionFeedBackActivity target;

  private View viewCommitTv;

  public ResumptionFeedBackActivity_ViewBinding(ResumptionFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumptionFeedBackActivity_ViewBinding(final ResumptionFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.black_common_back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.resumption_feed_back_title_et, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.resumption_feed_back_content_et, "field 'contentEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.resumption_feed_back_phone_tv, "field 'phoneEt'", EditText.class);
    target.reflectOpinionUpImageRv = Utils.findRequiredViewAsType(source, R.id.resumption_feed_back_image_rv, "field 'reflectOpinionUpImageRv'", RecyclerView.class);
    // The commit view is looked up once and serves both as the commitTv field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.resumption_feed_back_commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.resumption_feed_back_commit_tv, "field 'commitTv'", TextView.class);
    // Kept so that unbind can remove the listener after the activity's fields are cleared.
    viewCommitTv = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts validation only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionFeedBackActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.backIv = null;
    target.titleTv = null;
    target.titleEt = null;
    target.contentEt = null;
    target.phoneEt = null;
    target.reflectOpinionUpImageRv = null;
    target.commitTv = null;

    // Detaching the listener stops the view from holding a reference to the destroyed activity.
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
  }
}
