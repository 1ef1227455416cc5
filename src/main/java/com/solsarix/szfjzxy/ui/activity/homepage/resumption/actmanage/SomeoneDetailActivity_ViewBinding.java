/*
 * Connects SomeoneDetailActivity to its layout and resources. It assigns the avatar, name and
 * phone views, and it resolves the seven row-label strings from the resources of the root view's
 * context. This activity has no click bindings.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class SomeoneDetailActivity_ViewBinding implements Unbinder {
  private SomeoneDetailActivity target;

  public SomeoneDetailActivity_ViewBinding(SomeoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SomeoneDetailActivity_ViewBinding(SomeoneDetailActivity target, View source) {
    this.target = target;

    target.my_base_info_head_iv = Utils.findRequiredViewAsType(source, R.id.my_base_info_head_iv, "field 'my_base_info_head_iv'", ImageView.class);
    target.my_base_info_name_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_name_tv, "field 'my_base_info_name_tv'", TextView.class);
    target.my_base_info_phone_tv = Utils.findRequiredViewAsType(source, R.id.my_base_info_phone_tv, "field 'my_base_info_phone_tv'", TextView.class);
    // The labels come from the root view's context, so they follow that context's current locale
    // and configuration when binding runs.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strGender = res.getString(R.string.gender);
    target.strContactAddress = res.getString(R.string.contact_address);
    target.strUnitName = res.getString(R.string.unit_name);
    target.strParty = res.getString(R.string.party);
    target.strContactDepartment = res.getString(R.string.contact_department);
    target.strContacts = res.getString(R.string.contacts);
    target.strContactNumber = res.getString(R.string.contact_number);
  }

  @Override
  public void unbind() {
    SomeoneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind clears only the three view fields; the label strings stay set on the activity.
    this.target = null;

    target.my_base_info_head_iv = null;
    target.my_base_info_name_tv = null;
    target.my_base_info_phone_tv = null;
  }
}
