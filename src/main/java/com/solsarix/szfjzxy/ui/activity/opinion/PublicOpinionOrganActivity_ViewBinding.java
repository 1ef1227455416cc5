/*
 * Connects the organ opinion screen's views to the activity's fields and its click handler. The
 * two-argument constructor finds each view under a root view, casts it to the field's type and
 * stores it on the target. Seven clickable views get debouncing listeners that all forward to
 * target.onViewClicked. Their View references are kept here so unbind can later detach those
 * listeners. unbind can succeed only once, because it clears target and refuses a second call.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicOpinionOrganActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private PublicOpinionOrganActivity target;

  /**
   * This and the six View fields below are kept only so unbind can remove each click listener; the
   * target has no field for the reset and search views.
   */
  private View backIvView;

  private View rightIvView;

  private View chooseStartTimeView;

  private View chooseEndTimeView;

  private View chooseTypeView;

  private View resetView;

  private View searchView;

  public PublicOpinionOrganActivity_ViewBinding(PublicOpinionOrganActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublicOpinionOrganActivity_ViewBinding(final PublicOpinionOrganActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message includes the
    // quoted description string.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.black_common_back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the activity has to tell the buttons apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black_common_title_right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.black_common_title_right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsRv = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_tips_rv, "field 'tipsRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_refresh_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.public_opinion_organ_starttime_tv, "field 'chooseStartTimeTv' and method 'onViewClicked'");
    target.chooseStartTimeTv = Utils.castView(view, R.id.public_opinion_organ_starttime_tv, "field 'chooseStartTimeTv'", TextView.class);
    chooseStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_organ_endtime_tv, "field 'chooseEndTimeTv' and method 'onViewClicked'");
    target.chooseEndTimeTv = Utils.castView(view, R.id.public_opinion_organ_endtime_tv, "field 'chooseEndTimeTv'", TextView.class);
    chooseEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_organ_type_choose_tv, "field 'chooseTypeTv' and method 'onViewClicked'");
    target.chooseTypeTv = Utils.castView(view, R.id.public_opinion_organ_type_choose_tv, "field 'chooseTypeTv'", TextView.class);
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseNameEt = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_name_et, "field 'chooseNameEt'", EditText.class);
    target.chooseTitleEt = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_title_et, "field 'chooseTitleEt'", EditText.class);
    target.typeRv1 = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_choose_type1_rv, "field 'typeRv1'", RecyclerView.class);
    target.typeRv2 = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_choose_type2_rv, "field 'typeRv2'", RecyclerView.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.public_opinion_organ_choose_layout1, "field 'chooseLayout'", CatchRelativeLayout.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.ublic_opinion_organ_choose_shadow_layout, "field 'shadowLayout'", RelativeLayout.class);
    // Reset and search have no field on the target, so only the local reference is stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.public_opinion_organ_reset_tv, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_organ_search_tv, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicOpinionOrganActivity target = this.target;
    // A second unbind fails here with IllegalStateException instead of acting on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any later use of these activity fields throws a
    // NullPointerException.
    target.statusView = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tipsRv = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.chooseStartTimeTv = null;
    target.chooseEndTimeTv = null;
    target.chooseTypeTv = null;
    target.chooseNameEt = null;
    target.chooseTitleEt = null;
    target.typeRv1 = null;
    target.typeRv2 = null;
    target.chooseLayout = null;
    target.shadowLayout = null;

    // The listeners capture target, so removing them keeps the views from holding a path back to
    // the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    chooseStartTimeView.setOnClickListener(null);
    chooseStartTimeView = null;
    chooseEndTimeView.setOnClickListener(null);
    chooseEndTimeView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
