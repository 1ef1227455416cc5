/*
 * Binds the four UnitLayout fields of MtUnitMainActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root view. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time instead of leaving a null field.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.motion.unit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.UnitLayout;

public class MtUnitMainActivity_ViewBinding implements Unbinder {
  private MtUnitMainActivity target;

  public MtUnitMainActivity_ViewBinding(MtUnitMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MtUnitMainActivity_ViewBinding(MtUnitMainActivity target, View source) {
    this.target = target;

    target.mt_unit_todoReceipt = Utils.findRequiredViewAsType(source, R.id.mt_unit_todoReceipt, "field 'mt_unit_todoReceipt'", UnitLayout.class);
    target.mt_unit_todoEnclosure = Utils.findRequiredViewAsType(source, R.id.mt_unit_todoEnclosure, "field 'mt_unit_todoEnclosure'", UnitLayout.class);
    target.mt_unit_todoEvaluated = Utils.findRequiredViewAsType(source, R.id.mt_unit_todoEvaluated, "field 'mt_unit_todoEvaluated'", UnitLayout.class);
    target.mt_unit_allQuery = Utils.findRequiredViewAsType(source, R.id.mt_unit_allQuery, "field 'mt_unit_allQuery'", UnitLayout.class);
  }

  @Override
  public void unbind() {
    MtUnitMainActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.mt_unit_todoReceipt = null;
    target.mt_unit_todoEnclosure = null;
    target.mt_unit_todoEvaluated = null;
    target.mt_unit_allQuery = null;
  }
}
