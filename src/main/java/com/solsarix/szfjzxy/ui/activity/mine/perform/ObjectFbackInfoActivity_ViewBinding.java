/*
 * Connects ObjectFbackInfoActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field. unbind clears the same fields, so the activity no longer holds its views.
 */
package com.solsarix.szfjzxy.ui.activity.mine.perform;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class ObjectFbackInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, which uses the null
   * value to detect a second call.
   */
  private ObjectFbackInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; onCreate
   * does this by calling setContentView before binding.
   */
  public ObjectFbackInfoActivity_ViewBinding(ObjectFbackInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or the
   * view has another type. The screen therefore fails at binding rather than later on a null
   * field.
   */
  public ObjectFbackInfoActivity_ViewBinding(ObjectFbackInfoActivity target, View source) {
    this.target = target;

    target.perform_object_info_titleTv = Utils.findRequiredViewAsType(source, R.id.perform_object_info_titleTv, "field 'perform_object_info_titleTv'", TextView.class);
    target.perform_object_info_contentTv = Utils.findRequiredViewAsType(source, R.id.perform_object_info_contentTv, "field 'perform_object_info_contentTv'", TextView.class);
    target.perform_object_info_replyPeople_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_replyPeople_promptLayout, "field 'perform_object_info_replyPeople_promptLayout'", PromptLayout2.class);
    target.perform_object_info_replyTime_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_replyTime_promptLayout, "field 'perform_object_info_replyTime_promptLayout'", PromptLayout2.class);
    target.perform_object_info_replyContent_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_replyContent_promptLayout, "field 'perform_object_info_replyContent_promptLayout'", PromptLayout2.class);
    target.perform_object_info_theme_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_theme_promptLayout, "field 'perform_object_info_theme_promptLayout'", PromptLayout2.class);
    target.perform_object_info_category_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_category_promptLayout, "field 'perform_object_info_category_promptLayout'", PromptLayout2.class);
    target.perform_object_info_place_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_place_promptLayout, "field 'perform_object_info_place_promptLayout'", PromptLayout2.class);
    target.perform_object_info_time_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_time_promptLayout, "field 'perform_object_info_time_promptLayout'", PromptLayout2.class);
    target.perform_object_info_organUnit_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_organUnit_promptLayout, "field 'perform_object_info_organUnit_promptLayout'", PromptLayout2.class);
    target.perform_object_info_contacts_promptLayout = Utils.findRequiredViewAsType(source, R.id.perform_object_info_contacts_promptLayout, "field 'perform_object_info_contacts_promptLayout'", PromptLayout2.class);
    // The field name differs from the resource id here; both must stay in step with the activity
    // and the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.perform_object_info_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Releases every view reference this binding set on the activity; it can be called only once per
   * binding.
   */
  @Override
  public void unbind() {
    ObjectFbackInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call reaches the check above and
    // throws instead of touching the fields again.
    this.target = null;

    // Nulls the same fields the constructor assigned, so no view outlives the binding through the
    // activity.
    target.perform_object_info_titleTv = null;
    target.perform_object_info_contentTv = null;
    target.perform_object_info_replyPeople_promptLayout = null;
    target.perform_object_info_replyTime_promptLayout = null;
    target.perform_object_info_replyContent_promptLayout = null;
    target.perform_object_info_theme_promptLayout = null;
    target.perform_object_info_category_promptLayout = null;
    target.perform_object_info_place_promptLayout = null;
    target.perform_object_info_time_promptLayout = null;
    target.perform_object_info_organUnit_promptLayout = null;
    target.perform_object_info_contacts_promptLayout = null;
    target.mRecyclerView = null;
  }
}
