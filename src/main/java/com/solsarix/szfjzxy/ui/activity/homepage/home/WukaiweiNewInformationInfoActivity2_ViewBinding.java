/*
 * Wires WukaiweiNewInformationInfoActivity2's views into its fields and routes clicks from five
 * views (praise count, collect, share, back and edit) to one onViewClicked method, which tells
 * them apart by the view it receives. The constructor looks up each view in the source tree and
 * casts the ones that are also fields. It keeps each clickable view in a private field so unbind
 * can detach its listener, and unbind then nulls the activity's fields.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class WukaiweiNewInformationInfoActivity2_ViewBinding implements Unbinder {
  private WukaiweiNewInformationInfoActivity2 target;

  private View praiseCountView;

  private View collectView;

  private View shareView;

  private View backView;

  private View editView;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public WukaiweiNewInformationInfoActivity2_ViewBinding(
      WukaiweiNewInformationInfoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WukaiweiNewInformationInfoActivity2_ViewBinding(
      final WukaiweiNewInformationInfoActivity2 target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The bottom bar is cast to LinearLayout here, unlike the RelativeLayout in
    // WukaiweiNewInformationInfoActivity_ViewBinding, so the activity's field and layout must
    // agree with that type.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.new_information_info_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast to their field type,
    // then given a listener; a view of the wrong type fails at castView.
    view = Utils.findRequiredView(source, R.id.new_information_info_praise_count_tv, "field 'praiseCountTv' and method 'onViewClicked'");
    target.praiseCountTv = Utils.castView(view, R.id.new_information_info_praise_count_tv, "field 'praiseCountTv'", TextView.class);
    praiseCountView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, so onViewClicked
    // receives the clicked view itself.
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
    // Back and edit are click targets only, with no activity field, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    WukaiweiNewInformationInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of failing on the null
    // view fields below.
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.bottomLayout = null;
    target.praiseCountTv = null;
    target.collectIv = null;
    target.shareIv = null;

    // Each stored click view drops its listener, so the anonymous listeners, which capture the
    // activity, no longer keep it reachable from the views.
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
