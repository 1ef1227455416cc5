/*
 * Connects ResumptionEditActivity's four annotated view fields to views under a root view, and
 * routes clicks on the back icon and the commit text to onViewClicked. unbind undoes all of this.
 * findRequiredView throws if an id is missing from the layout, so the layout must contain every
 * bound id.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ResumptionEditActivity_ViewBinding implements Unbinder {
  private ResumptionEditActivity target;

  /**
   * Kept only so that unbind can remove the back icon's click listener.
   */
  private View view7f0901ae;

  private View view7f0906a9;

  @UiThread
  public ResumptionEditActivity_ViewBinding(ResumptionEditActivity target) {
    // Uses the window's decor view as the root, so this works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumptionEditActivity_ViewBinding(final ResumptionEditActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.resumptionEditContentEt = Utils.findRequiredViewAsType(source, R.id.resumption_edit_content_et, "field 'resumptionEditContentEt'", EditText.class);
    target.resumptionEditCountTv = Utils.findRequiredViewAsType(source, R.id.resumption_edit_count_tv, "field 'resumptionEditCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    view7f0901ae = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a fast
    // double tap on commit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_edit_commit_tv, "method 'onViewClicked'");
    view7f0906a9 = view;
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
    ResumptionEditActivity target = this.target;
    // Unbinding is allowed once; nulling target afterwards makes any later call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.commonTitleTv = null;
    target.resumptionEditContentEt = null;
    target.resumptionEditCountTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // destroyed.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
  }
}
