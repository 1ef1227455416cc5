/*
 * Connects QDContactsActivity's annotated search box and empty image to its layout, sends the
 * search button's clicks to onClick, and releases all of that on unbind. Construction looks up
 * each required id and throws if one is missing. unbind nulls the two fields, detaches the search
 * button listener, and throws if called a second time. The side bar and list are not handled here;
 * the activity looks them up itself.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class QDContactsActivity_ViewBinding implements Unbinder {
  private QDContactsActivity target;

  /**
   * Kept so unbind detaches the listener from the exact view it was set on.
   */
  private View viewCommsearchSearchTv;

  @UiThread
  public QDContactsActivity_ViewBinding(QDContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDContactsActivity_ViewBinding(final QDContactsActivity target, View source) {
    this.target = target;

    View view;
    target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'mEmptyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onClick'");
    viewCommsearchSearchTv = view;
    // Repeated taps in quick succession are suppressed before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QDContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommsearch_filterEt = null;
    target.mEmptyIv = null;

    viewCommsearchSearchTv.setOnClickListener(null);
    viewCommsearchSearchTv = null;
  }
}
