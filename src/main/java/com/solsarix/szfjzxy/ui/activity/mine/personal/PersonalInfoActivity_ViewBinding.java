/*
 * Binds PersonalInfoActivity's views, click handler and label strings, and releases them on
 * unbind. The constructor looks up each required view under the source view and wires the edit
 * button's click to onViewClicked. It resolves the strings through the source's resources. unbind
 * clears the view fields and detaches the listener, and a second unbind throws.
 */
package com.solsarix.szfjzxy.ui.activity.mine.personal;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view7f090526;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The edit button serves both as a field and as the click source; it is kept in view7f090526
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.my_base_info_change_tv, "field 'mMy_base_info_change_tv' and method 'onViewClicked'");
    target.mMy_base_info_change_tv = Utils.castView(view, R.id.my_base_info_change_tv, "field 'mMy_base_info_change_tv'", TextView.class);
    view7f090526 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.my_base_info_head_iv = Utils.findRequiredViewAsType(source, R.id.my_base_info_head_iv, "field 'my_base_info_head_iv'", ImageView.class);
    target.my_base_info_name_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_name_tv, "field 'my_base_info_name_tv'", TextView.class);
    target.my_base_info_phone_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_phone_tv, "field 'my_base_info_phone_tv'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strGender = res.getString(R.string.gender);
    target.strContactAddress = res.getString(R.string.contact_address);
    target.strCppccPost = res.getString(R.string.cppcc_post);
    target.strParty = res.getString(R.string.party);
    target.strContactDepartment = res.getString(R.string.contact_department);
    target.strContacts = res.getString(R.string.contacts);
    target.strContactNumber = res.getString(R.string.contact_number);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // target is nulled before anything is cleared, so a second call finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and the listener are released; the string fields keep their values.
    target.mMy_base_info_change_tv = null;
    target.my_base_info_head_iv = null;
    target.my_base_info_name_tv = null;
    target.my_base_info_phone_tv = null;

    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
