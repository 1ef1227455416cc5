/*
 * Connects NewInformation2Activity's six annotated view fields and its back-button handler to
 * views found in a source view, and removes those links on unbind. The one-argument constructor
 * searches the activity window's decor view. Each lookup throws when the id is missing or, for
 * typed lookups, when the view has the wrong class, and the message names the field or method.
 * Clicks on the back button reach onViewClicked through a DebouncingOnClickListener.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewInformation2Activity_ViewBinding implements Unbinder {
  private NewInformation2Activity target;

  private View commonBackView;

  public NewInformation2Activity_ViewBinding(NewInformation2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInformation2Activity_ViewBinding(final NewInformation2Activity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.new_information2_sv, "field 'scrollView'", ScrollView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.new_information2_magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.new_information2_vp, "field 'vp'", ViewPager.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.new_information2_no_data_iv, "field 'noDataIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this view.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewInformation2Activity target = this.target;
    // unbind works only once. Clearing target marks it done, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must check them
    // before use.
    target.statusView = null;
    target.commonTitleTv = null;
    target.scrollView = null;
    target.magicIndicator = null;
    target.vp = null;
    target.noDataIv = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
