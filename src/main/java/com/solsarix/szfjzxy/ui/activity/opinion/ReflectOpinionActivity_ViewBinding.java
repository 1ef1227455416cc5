/*
 * Binds ReflectOpinionActivity's form to its layout with ButterKnife: text inputs, labels, lists
 * and the option, commit and save controls. The constructor finds each required view by id and
 * assigns it to a field on the activity. It also routes every click on the chosen controls to the
 * activity's one onViewClicked(View) method, so that method must tell the senders apart by the
 * view passed in. unbind() may run only once: it nulls every bound field and removes each
 * listener, after which the activity must not touch these fields.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

public class ReflectOpinionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); it doubles as the flag that blocks a second
   * unbind().
   */
  private ReflectOpinionActivity target;

  /**
   * Each view below is kept only to remove its click listener in unbind(), since the matching
   * activity fields are nulled first there and can no longer be used for that.
   */
  private View fileTypeTvView;

  private View belongtoTvView;

  private View importanceTvView;

  private View type0LayoutView;

  private View reflectIdentityTvView;

  private View identityTypeTvView;

  private View commitTvView;

  private View saveTvView;

  /**
   * Searches from the window's decor view, so any view anywhere in the activity window can be
   * bound.
   */
  public ReflectOpinionActivity_ViewBinding(ReflectOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id absent from the source view, or bound to a view of the wrong class, makes the matching
   * Utils call throw at once, so a layout change that removes or retypes a view fails here, during
   * binding, rather than later.
   */
  public ReflectOpinionActivity_ViewBinding(final ReflectOpinionActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click listener, so each such id is looked
    // up once and then cast to its field type.
    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    // The back icon is bound only as a field; no listener is set here, so any click handling for
    // it must be added by the activity itself.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.black_common_back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.reflectOpinionTitleEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_title_et, "field 'reflectOpinionTitleEt'", EditText.class);
    target.reflectOpinionFileType = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_file_type, "field 'reflectOpinionFileType'", TextView.class);
    // The lookup's description names both the field and the method, so a missing view produces a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.reflect_opinion_file_type_tv, "field 'reflectOpinionFileTypeTv' and method 'onViewClicked'");
    target.reflectOpinionFileTypeTv = Utils.castView(view, R.id.reflect_opinion_file_type_tv, "field 'reflectOpinionFileTypeTv'", TextView.class);
    fileTypeTvView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending,
    // which keeps a quick double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields keep underscore names matching their ids; renaming a field means changing both
    // this assignment and its nulling in unbind().
    target.reflect_opinion_belongto_rl = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_belongto_rl, "field 'reflect_opinion_belongto_rl'", RelativeLayout.class);
    target.reflect_opinion_belongto = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_belongto, "field 'reflect_opinion_belongto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reflect_opinion_belongto_tv, "field 'reflect_opinion_belongto_tv' and method 'onViewClicked'");
    target.reflect_opinion_belongto_tv = Utils.castView(view, R.id.reflect_opinion_belongto_tv, "field 'reflect_opinion_belongto_tv'", TextView.class);
    belongtoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reflectOpinionImportance = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_importance, "field 'reflectOpinionImportance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reflect_opinion_importance_tv, "field 'reflectOpinionImportanceTv' and method 'onViewClicked'");
    target.reflectOpinionImportanceTv = Utils.castView(view, R.id.reflect_opinion_importance_tv, "field 'reflectOpinionImportanceTv'", TextView.class);
    importanceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reflectOpinionFirstNameEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_first_name_et, "field 'reflectOpinionFirstNameEt'", EditText.class);
    // A whole RelativeLayout is clickable here, not just a TextView, so onViewClicked receives
    // this layout as the view for that row.
    view = Utils.findRequiredView(source, R.id.reflect_opinion_type0_layout, "field 'type0Layout' and method 'onViewClicked'");
    target.type0Layout = Utils.castView(view, R.id.reflect_opinion_type0_layout, "field 'type0Layout'", RelativeLayout.class);
    type0LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view for this row is bound without a listener; clicks reach the activity only
    // through the surrounding layout bound just above.
    target.type0Tv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_type_tv, "field 'type0Tv'", TextView.class);
    target.reflectOpinionReflectIdentity = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_reflect_identity, "field 'reflectOpinionReflectIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reflect_opinion_reflect_identity_tv, "field 'reflectOpinionReflectIdentityTv' and method 'onViewClicked'");
    target.reflectOpinionReflectIdentityTv = Utils.castView(view, R.id.reflect_opinion_reflect_identity_tv, "field 'reflectOpinionReflectIdentityTv'", TextView.class);
    reflectIdentityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list fields are bound as plain RecyclerViews; their adapters and layout managers are not
    // set here and must be set by the activity.
    target.psnTypeRv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_psn_type_rv, "field 'psnTypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reflect_opinion_identity_type_tv, "field 'reflectOpinionIdentityTypeTv' and method 'onViewClicked'");
    target.reflectOpinionIdentityTypeTv = Utils.castView(view, R.id.reflect_opinion_identity_type_tv, "field 'reflectOpinionIdentityTypeTv'", TextView.class);
    identityTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reflectOpinionPhoneEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_phone_et, "field 'reflectOpinionPhoneEt'", EditText.class);
    target.otherReflectRv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_other_reflect_member_rv, "field 'otherReflectRv'", RecyclerView.class);
    // This field is typed TextView, so whatever the activity declares for it must accept a
    // TextView, or the cast in this call will fail.
    target.reflectOpinionNumberEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_number_tv, "field 'reflectOpinionNumberEt'", TextView.class);
    target.reflectOpinionContentNumTv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_content_num_tv, "field 'reflectOpinionContentNumTv'", TextView.class);
    target.reflectOpinionContentEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_content_et, "field 'reflectOpinionContentEt'", EditText.class);
    target.reflectOpinionSubmitPsnEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_submit_psn_et, "field 'reflectOpinionSubmitPsnEt'", EditText.class);
    target.reflectOpinionRemarkNumTv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_remark_num_tv, "field 'reflectOpinionRemarkNumTv'", TextView.class);
    target.reflectOpinionRemarkEt = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_remark_et, "field 'reflectOpinionRemarkEt'", EditText.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.reflect_opinion_up_image_rv, "field 'imageRv'", RecyclerView.class);
    // Commit and save both forward to onViewClicked like the option rows, so that method alone
    // decides which action runs.
    view = Utils.findRequiredView(source, R.id.reflect_opinion_commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.reflect_opinion_commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reflect_opinion_save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.reflect_opinion_save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReflectOpinionActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the binding already shows as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those that also carry
    // listeners; the matching stored views below still allow those listeners to be removed.
    target.statusView = null;
    target.backIv = null;
    target.titleTv = null;
    target.reflectOpinionTitleEt = null;
    target.reflectOpinionFileType = null;
    target.reflectOpinionFileTypeTv = null;
    target.reflect_opinion_belongto_rl = null;
    target.reflect_opinion_belongto = null;
    target.reflect_opinion_belongto_tv = null;
    target.reflectOpinionImportance = null;
    target.reflectOpinionImportanceTv = null;
    target.reflectOpinionFirstNameEt = null;
    target.type0Layout = null;
    target.type0Tv = null;
    target.reflectOpinionReflectIdentity = null;
    target.reflectOpinionReflectIdentityTv = null;
    target.psnTypeRv = null;
    target.reflectOpinionIdentityTypeTv = null;
    target.reflectOpinionPhoneEt = null;
    target.otherReflectRv = null;
    target.reflectOpinionNumberEt = null;
    target.reflectOpinionContentNumTv = null;
    target.reflectOpinionContentEt = null;
    target.reflectOpinionSubmitPsnEt = null;
    target.reflectOpinionRemarkNumTv = null;
    target.reflectOpinionRemarkEt = null;
    target.imageRv = null;
    target.commitTv = null;
    target.saveTv = null;

    // Only the eight views given listeners in the constructor are detached; removing each listener
    // drops the reference to the activity that it holds.
    fileTypeTvView.setOnClickListener(null);
    fileTypeTvView = null;
    belongtoTvView.setOnClickListener(null);
    belongtoTvView = null;
    importanceTvView.setOnClickListener(null);
    importanceTvView = null;
    type0LayoutView.setOnClickListener(null);
    type0LayoutView = null;
    reflectIdentityTvView.setOnClickListener(null);
    reflectIdentityTvView = null;
    identityTypeTvView.setOnClickListener(null);
    identityTypeTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
