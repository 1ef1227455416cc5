/*
 * Wires WukaiweiNewInformationInfoActivity's views into its fields and routes clicks from praise
 * count, collect, share, back and edit to one onViewClicked method. It binds a web view, comment
 * title and stub layout that the second variant lacks. Constructor lookups run in field order, and
 * the first missing or mistyped view throws. unbind nulls all ten fields, detaches the five
 * listeners, and may run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollWebView;

public class WukaiweiNewInformationInfoActivity_ViewBinding implements Unbinder {
  private WukaiweiNewInformationInfoActivity target;

  /**
   * These five fields keep the clickable views only for unbind; nothing else in this class reads
   * them.
   */
  private View praiseCountView;

  private View collectView;

  private View shareView;

  private View backView;

  private View editView;

  public WukaiweiNewInformationInfoActivity_ViewBinding(
      WukaiweiNewInformationInfoActivity target) {
    // Lookups start from the activity's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WukaiweiNewInformationInfoActivity_ViewBinding(
      final WukaiweiNewInformationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.stubLayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'stubLayout'", LinearLayout.class);
    // The web view must be a NoScrollWebView and the bottom bar below a RelativeLayout, or the
    // typed lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.commentTitleTv = Utils.findRequiredViewAsType(source, R.id.new_information_info_comment_title_tv, "field 'commentTitleTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.new_information_info_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // praiseCountTv is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.new_information_info_praise_count_tv, "field 'praiseCountTv' and method 'onViewClicked'");
    target.praiseCountTv = Utils.castView(view, R.id.new_information_info_praise_count_tv, "field 'praiseCountTv'", TextView.class);
    praiseCountView = view;
    // Every listener here forwards to the same onViewClicked, so that method can tell the five
    // sources apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information_info_collect_iv, "field 'collectIv' and method 'onViewClicked'");
    target.collectIv = Utils.castView(view, R.id.new_information_info_collect_iv, "field 'collectIv'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information_info_share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.new_information_info_share_iv, "field 'shareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit view has no field on the activity; it exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.new_information_info_edit_tv, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WukaiweiNewInformationInfoActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed after the fields are nulled, using the views kept at bind time.
    praiseCountView.setOnClickListener(null);
    praiseCountView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
