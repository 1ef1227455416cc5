package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.badgerb.BadgeRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewFubaoIv;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.interactionRB = Utils.findRequiredViewAsType(source, R.id.bottom_navigationRB_3, "field 'interactionRB'", BadgeRadioButton.class);
    target.mAhBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mAhBottomNavigation'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bottom_navigation_fubao_iv, "method 'onViewClicked'");
    viewFubaoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interactionRB = null;
    target.mAhBottomNavigation = null;

    viewFubaoIv.setOnClickListener(null);
    viewFubaoIv = null;
  }
}
