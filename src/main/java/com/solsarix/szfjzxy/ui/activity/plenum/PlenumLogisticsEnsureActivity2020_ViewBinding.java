/*
 * Looks up five views of a PlenumLogisticsEnsureActivity2020 by resource id and stores them in
 * that activity's fields, then clears the same fields on unbind. The one-argument constructor
 * searches the window's decor view. unbind nulls its own target first, so it can run only once.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlenumLogisticsEnsureActivity2020_ViewBinding implements Unbinder {
  private PlenumLogisticsEnsureActivity2020 target;

  public PlenumLogisticsEnsureActivity2020_ViewBinding(PlenumLogisticsEnsureActivity2020 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlenumLogisticsEnsureActivity2020_ViewBinding(PlenumLogisticsEnsureActivity2020 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and it names the quoted field in that error. The layout must therefore hold all five ids
    // with these types.
    target.magicIndicatorRecycler = Utils.findRequiredViewAsType(source, R.id.sliding_tabs_recycler, "field 'magicIndicatorRecycler'", MagicIndicator.class);
    target.mHotelRecyView = Utils.findRequiredViewAsType(source, R.id.hotelRecyclerview, "field 'mHotelRecyView'", RecyclerView.class);
    target.mEnsureRecyView = Utils.findRequiredViewAsType(source, R.id.motionRecyclerview, "field 'mEnsureRecyView'", RecyclerView.class);
    target.mPetitionRecyView = Utils.findRequiredViewAsType(source, R.id.petitionRecyclerview, "field 'mPetitionRecyView'", RecyclerView.class);
    target.mNoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mNoScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PlenumLogisticsEnsureActivity2020 target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the hierarchy is no
    // longer in use.
    target.magicIndicatorRecycler = null;
    target.mHotelRecyView = null;
    target.mEnsureRecyView = null;
    target.mPetitionRecyView = null;
    target.mNoScrollViewPager = null;
  }
}
