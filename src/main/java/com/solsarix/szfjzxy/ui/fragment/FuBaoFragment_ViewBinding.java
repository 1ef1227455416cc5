/*
 * Looks up four views of FuBaoFragment by id and sends clicks on the image and on the search
 * layout to its onViewClicked through DebouncingOnClickListener. The two clicked views are kept in
 * fields so unbind can remove their listeners. unbind also sets the fragment's view fields to null
 * and throws if it is called twice.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class FuBaoFragment_ViewBinding implements Unbinder {

  private FuBaoFragment target;

  private View view7f09031f;

  private View view7f09031e;

  public FuBaoFragment_ViewBinding(final FuBaoFragment target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.fubao_search_et, "field 'searchEt'", TextView.class);
    target.tipRv = Utils.findRequiredViewAsType(source, R.id.fubao_search_tip_rv, "field 'tipRv'", RecyclerView.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.fubao_search_hot_rv, "field 'hotRv'", RecyclerView.class);
    // This view is both the fubaoIv field and a click source, so it is looked up once and then
    // checked against ImageView by castView.
    view = Utils.findRequiredView(source, R.id.fubao_search_fubao_iv, "field 'fubaoIv' and method 'onViewClicked'");
    target.fubaoIv = Utils.castView(view, R.id.fubao_search_fubao_iv, "field 'fubaoIv'", ImageView.class);
    view7f09031f = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been
    // processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search layout has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.fubao_search_find_layout, "method 'onViewClicked'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FuBaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.tipRv = null;
    target.hotRv = null;
    target.fubaoIv = null;

    // Removing the listeners drops their references to the fragment, and the view fields are
    // cleared as well.
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
  }
}
