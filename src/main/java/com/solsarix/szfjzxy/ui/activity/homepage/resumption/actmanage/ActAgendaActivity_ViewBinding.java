/*
 * Connects ActAgendaActivity's two view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, and each lookup throws if
 * the id is missing or the view has the wrong type. unbind may run only once: a second call throws
 * because target is already null.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

public class ActAgendaActivity_ViewBinding implements Unbinder {
  private ActAgendaActivity target;

  public ActAgendaActivity_ViewBinding(ActAgendaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActAgendaActivity_ViewBinding(ActAgendaActivity target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.actAendaRecyclerview, "field 'mRecyView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ActAgendaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mLoadingLayout = null;
  }
}
