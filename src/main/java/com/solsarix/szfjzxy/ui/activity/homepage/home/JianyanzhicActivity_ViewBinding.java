/*
 * Connects JianyanzhicActivity's titleBarLayout field to the R.id.titleLayout view, throwing if
 * the id is absent or the view is not a TitlebarLayout. unbind clears that field and throws if
 * called a second time.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class JianyanzhicActivity_ViewBinding implements Unbinder {
  private JianyanzhicActivity target;

  public JianyanzhicActivity_ViewBinding(JianyanzhicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianyanzhicActivity_ViewBinding(JianyanzhicActivity target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBarLayout'", TitlebarLayout.class);
  }

  @Override
  public void unbind() {
    JianyanzhicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
