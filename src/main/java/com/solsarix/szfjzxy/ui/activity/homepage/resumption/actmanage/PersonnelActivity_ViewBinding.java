/*
 * Connects PersonnelActivity to its layout. It assigns the search field and the empty image to
 * their fields and sends debounced clicks on the search button to onClick. unbind undoes this
 * once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PersonnelActivity_ViewBinding implements Unbinder {
  private PersonnelActivity target;

  private View searchView;

  public PersonnelActivity_ViewBinding(PersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelActivity_ViewBinding(final PersonnelActivity target, View source) {
    this.target = target;

    View view;
    target.mCommsearch_filterEt = Utils.findRequiredViewAsType(source, R.id.commsearch_filterEt, "field 'mCommsearch_filterEt'", EditText.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'mEmptyIv'", ImageView.class);
    // The view is kept so unbind can clear its listener; the lookup throws if the layout has no
    // search button.
    view = Utils.findRequiredView(source, R.id.commsearch_searchTv, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mCommsearch_filterEt = null;
    target.mEmptyIv = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
