/*
 * Binds ResumptionMyInfoActivity's thirteen annotated view fields to views under a root view, and
 * routes clicks on the edit text and the back icon to onViewClicked. unbind nulls every field and
 * removes both listeners. findRequiredView throws when an id is missing, so the layout must
 * contain all bound ids.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;

public class ResumptionMyInfoActivity_ViewBinding implements Unbinder {
  private ResumptionMyInfoActivity target;

  /**
   * Holds the edit view so that unbind can remove its listener.
   */
  private View view7f0906b6;

  /**
   * Holds the back icon, which has a listener but no activity field.
   */
  private View view7f0901ae;

  @UiThread
  public ResumptionMyInfoActivity_ViewBinding(ResumptionMyInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumptionMyInfoActivity_ViewBinding(final ResumptionMyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_name_item, "field 'nameTv'", CommonInfoItem.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_sex_item, "field 'sexTv'", CommonInfoItem.class);
    target.distinctionTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_distinction_item, "field 'distinctionTv'", CommonInfoItem.class);
    target.cppPositionTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_cpp_position_item, "field 'cppPositionTv'", CommonInfoItem.class);
    target.unitPositionTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_unit_position_item, "field 'unitPositionTv'", CommonInfoItem.class);
    target.mailingAddressTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_mailing_address_item, "field 'mailingAddressTv'", CommonInfoItem.class);
    target.zipCodeTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_zip_code_item, "field 'zipCodeTv'", CommonInfoItem.class);
    target.lineView = Utils.findRequiredView(source, R.id.resumption_my_info_line1, "field 'lineView'");
    target.content = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_content, "field 'content'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.resumption_my_info_content_tv, "field 'contentTv'", TextView.class);
    // The edit view is looked up once and serves both as the editTv field and as the click target.
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.resumption_my_info_edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.resumption_my_info_edit_tv, "field 'editTv'", TextView.class);
    view7f0906b6 = view;
    // The debounced listener ignores a tap that follows another too quickly, so the editor is not
    // opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumptionMyInfoActivity target = this.target;
    // Unbinding is allowed once; clearing target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.nameTv = null;
    target.sexTv = null;
    target.distinctionTv = null;
    target.cppPositionTv = null;
    target.unitPositionTv = null;
    target.mailingAddressTv = null;
    target.zipCodeTv = null;
    target.lineView = null;
    target.content = null;
    target.contentTv = null;
    target.editTv = null;

    // Removing the listeners stops these views from keeping the destroyed activity reachable
    // through the click callbacks.
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
