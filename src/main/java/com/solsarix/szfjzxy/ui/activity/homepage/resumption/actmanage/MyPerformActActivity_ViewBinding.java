/*
 * Finds the title bar, refresh layout, recycler view and loading layout by id under the activity's
 * decor view and assigns them to MyPerformActActivity's fields; a missing or wrongly typed view
 * makes the constructor throw. unbind sets the same four fields back to null and throws if it is
 * called a second time.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPerformActActivity_ViewBinding implements Unbinder {
  private MyPerformActActivity target;

  public MyPerformActActivity_ViewBinding(MyPerformActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPerformActActivity_ViewBinding(MyPerformActActivity target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitlebarLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyPerformActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.titleBarLayout = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
