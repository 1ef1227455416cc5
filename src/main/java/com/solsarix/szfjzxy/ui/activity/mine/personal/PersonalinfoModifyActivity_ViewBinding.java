/*
 * Binds PersonalinfoModifyActivity's container, header views and label strings, and connects the
 * submit button to onViewClicked. Views are looked up under the source view and must exist, and
 * the strings come from the source context's resources. unbind clears the four view fields and the
 * submit listener, and throws if called a second time.
 */
package com.solsarix.szfjzxy.ui.activity.mine.personal;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PersonalinfoModifyActivity_ViewBinding implements Unbinder {
  private PersonalinfoModifyActivity target;

  private View view7f0907f2;

  /**
   * Uses the decor view so ids anywhere in the activity's window are found.
   */
  public PersonalinfoModifyActivity_ViewBinding(PersonalinfoModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalinfoModifyActivity_ViewBinding(final PersonalinfoModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mParentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'mParentContainer'", LinearLayout.class);
    target.my_base_info_head_iv = Utils.findRequiredViewAsType(source, R.id.my_base_info_head_iv, "field 'my_base_info_head_iv'", ImageView.class);
    target.my_base_info_name_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_name_tv, "field 'my_base_info_name_tv'", TextView.class);
    target.my_base_info_phone_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_phone_tv, "field 'my_base_info_phone_tv'", TextView.class);
    // submitTv is needed only for its click, so no field of the activity receives it; the binding
    // keeps it in view7f0907f2 to detach the listener on unbind.
    view = Utils.findRequiredView(source, R.id.submitTv, "method 'onViewClicked'");
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strContact_number = res.getString(R.string.contact_number);
    target.strUnit_position = res.getString(R.string.unit_position);
    target.strDetailed_address = res.getString(R.string.detailed_address);
  }

  @Override
  public void unbind() {
    PersonalinfoModifyActivity target = this.target;
    // target is nulled before clearing, so a repeated unbind sees null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentContainer = null;
    target.my_base_info_head_iv = null;
    target.my_base_info_name_tv = null;
    target.my_base_info_phone_tv = null;

    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
  }
}
