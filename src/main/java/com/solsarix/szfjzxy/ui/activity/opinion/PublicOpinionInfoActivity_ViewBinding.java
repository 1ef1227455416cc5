/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each id under a root view, which by default is the window's decor view. It
 * assigns the typed fields and routes clicks on four views through debouncing listeners into
 * `onViewClicked`. It keeps its own references to the clickable views, so `unbind` can remove
 * their listeners after clearing the activity's fields.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class PublicOpinionInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. It is set to null once unbound, which marks the binding as
   * used up.
   */
  private PublicOpinionInfoActivity target;

  private View backView;

  private View useView;

  private View lookAuditView;

  private View usingView;

  public PublicOpinionInfoActivity_ViewBinding(PublicOpinionInfoActivity target) {
    // The one-argument form searches the whole window, so it must run after `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  public PublicOpinionInfoActivity_ViewBinding(final PublicOpinionInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type in the typed lookups, makes these calls throw,
    // with the quoted field name in the message.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.contentTitleTv = Utils.findRequiredViewAsType(source, R.id.public_opinion_info_title_tv, "field 'contentTitleTv'", TextView.class);
    target.fileTypeTv = Utils.findRequiredViewAsType(source, R.id.public_opinion_info_file_type_tv, "field 'fileTypeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.public_opinion_info_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.public_opinion_info_time_tv, "field 'timeTv'", TextView.class);
    // One view serves as both a field and a click source. It is also stored in `lookAuditView` so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.public_opinion_info_look_audit_info_tv, "field 'lookAuditTv' and method 'onViewClicked'");
    target.lookAuditTv = Utils.castView(view, R.id.public_opinion_info_look_audit_info_tv, "field 'lookAuditTv'", TextView.class);
    lookAuditView = view;
    // The debouncing listener filters rapid repeat clicks before `doClick` forwards the view to
    // the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.public_opinion_info_content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_opinion_info_type_iv, "field 'useIv' and method 'onViewClicked'");
    target.useIv = Utils.castView(view, R.id.public_opinion_info_type_iv, "field 'useIv'", ImageView.class);
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_opinion_info_using_tv, "field 'usingTv' and method 'onViewClicked'");
    target.usingTv = Utils.castView(view, R.id.public_opinion_info_using_tv, "field 'usingTv'", TextView.class);
    usingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicOpinionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second `unbind` call hits the guard and
    // throws.
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.contentTitleTv = null;
    target.fileTypeTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.lookAuditTv = null;
    target.contentTv = null;
    target.useIv = null;
    target.usingTv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    lookAuditView.setOnClickListener(null);
    lookAuditView = null;
    useView.setOnClickListener(null);
    useView = null;
    usingView.setOnClickListener(null);
    usingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
