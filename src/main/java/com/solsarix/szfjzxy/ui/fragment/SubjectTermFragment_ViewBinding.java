/*
 * Binds SubjectTermFragment's mRecyclerView to the subject_term_rv view in the given layout and
 * clears it in unbind; the first unbind nulls target, so a second call throws
 * IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class SubjectTermFragment_ViewBinding implements Unbinder {
  private SubjectTermFragment target;

  @UiThread
  public SubjectTermFragment_ViewBinding(SubjectTermFragment target, View source) {
    this.target = target;

    // Looks up and casts the view; a missing or wrongly typed view fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_term_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectTermFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
