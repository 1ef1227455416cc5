/*
 * Connects the fragment's testTv and mRecyclerView fields to the views with matching ids in the
 * inflated layout, failing with an error naming the field if one is missing or has the wrong type;
 * unbind nulls those fields and forgets the fragment.
 */
package com.solsarix.szfjzxy.ui.fragment.plenum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;


public class PlenumScheduleFragment2020_ViewBinding implements Unbinder {
  private PlenumScheduleFragment2020 target;

  public PlenumScheduleFragment2020_ViewBinding(PlenumScheduleFragment2020 target, View source) {
    this.target = target;

    target.testTv = Utils.findRequiredViewAsType(source, R.id.testTv, "field 'testTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlenumScheduleFragment2020 target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testTv = null;
    target.mRecyclerView = null;
  }
}
