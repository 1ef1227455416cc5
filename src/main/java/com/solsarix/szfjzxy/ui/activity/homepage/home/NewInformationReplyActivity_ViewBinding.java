/*
 * Connects NewInformationReplyActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, assigns it to the activity's field, and fails
 * when a required view is missing or has the wrong type. The header like button, the back icon and
 * the reply entry each get a debounced listener that forwards to onViewClicked. unbind reverses
 * all of this.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class NewInformationReplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active. unbind sets it to null to mark them as cleared.
   */
  private NewInformationReplyActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View praiseTvView;
  private View backIvView;
  private View editTvView;

  public NewInformationReplyActivity_ViewBinding(NewInformationReplyActivity target) {
    // When built from the activity, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NewInformationReplyActivity_ViewBinding(final NewInformationReplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_head_iv, "field 'headIv'", ImageView.class);
    // This view is both a field and a click target. It is looked up once untyped for the listener,
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.new_information_reply_top_praise_tv, "field 'praiseCountTv' and method 'onViewClicked'");
    target.praiseCountTv = Utils.castView(view, R.id.new_information_reply_top_praise_tv, "field 'praiseCountTv'", TextView.class);
    praiseTvView = view;
    // A debounced listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_name_tv, "field 'nameTv'", TextView.class);
    target.distinctionTv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_distinction_tv, "field 'distinctionTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_time_tv, "field 'timeTv'", TextView.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.new_information_reply_top_reply_count_tv, "field 'replyCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_information_reply_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.new_information_reply_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information_reply_edit_tv, "method 'onViewClicked'");
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewInformationReplyActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.relativeLayout = null;
    target.headIv = null;
    target.praiseCountTv = null;
    target.nameTv = null;
    target.distinctionTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.replyCountTv = null;
    target.mRecyclerView = null;
    target.bottomLayout = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    praiseTvView.setOnClickListener(null);
    praiseTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
  }
}
