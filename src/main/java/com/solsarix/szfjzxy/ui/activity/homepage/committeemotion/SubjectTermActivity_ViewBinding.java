/*
 * Connects SubjectTermActivity's annotated fields to its layout. The three required views are
 * looked up in the decor view or in a given root, and right_title_tv is wired to onViewClicked
 * through a debouncing listener. unbind reverses this and may run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectTermActivity_ViewBinding implements Unbinder {
  private SubjectTermActivity target;

  /**
   * Keeps the click target so unbind can detach its listener.
   */
  private View view7f090724;

  public SubjectTermActivity_ViewBinding(SubjectTermActivity target) {
    // When only the activity is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectTermActivity_ViewBinding(final SubjectTermActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the layout.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.subject_term_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.subject_term_vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_title_tv, "method 'onViewClicked'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectTermActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.magicIndicator = null;
    target.vp = null;

    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
