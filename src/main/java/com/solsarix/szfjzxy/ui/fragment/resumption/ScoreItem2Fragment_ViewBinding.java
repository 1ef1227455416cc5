/*
 * Connects the fragment's mRecyclerView field to the view with id score_item2_fragment_rv, failing
 * with an error naming the field if it is absent or not a RecyclerView; unbind clears that field
 * and the stored fragment, throwing if run twice.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;


public class ScoreItem2Fragment_ViewBinding implements Unbinder {
  private ScoreItem2Fragment target;

  public ScoreItem2Fragment_ViewBinding(ScoreItem2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_item2_fragment_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreItem2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
