/*
 * Binds the layout's views to ResumptionScoreActivity's @BindView fields and routes seven
 * clickable views to its onViewClicked. The constructor looks up each view in the given root,
 * casts it to the field's type, and keeps the clickable ones in fields so that unbind can later
 * detach their listeners. The activity's onDestroy calls unbind once, which nulls every bound
 * field; a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumptionScoreActivity_ViewBinding implements Unbinder {
  private ResumptionScoreActivity target;

  /**
   * These seven fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131296686;

  private View view2131296855;

  private View view2131296856;

  private View view2131296857;

  private View view2131296859;

  private View view2131296861;

  private View view2131298041;

  /**
   * Uses the window's decor view as the search root, so all the ids must exist in the activity's
   * content view.
   */
  public ResumptionScoreActivity_ViewBinding(ResumptionScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumptionScoreActivity_ViewBinding(final ResumptionScoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming this field when the id is absent from the
    // layout.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.resumption_score_top_cv, "field 'cardView'", CardView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resumption_score_sw, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_score_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.dialogLatyout = Utils.findRequiredViewAsType(source, R.id.dialog_score_layout, "field 'dialogLatyout'", CatchRelativeLayout.class);
    // The time view is both a bound field and a click source, so it is found once and then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.dialog_score_choose_time_tv, "field 'timeTv'", TextView.class);
    view2131296861 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked,
    // which selects a branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.dialog_score_choose_name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_distinction_tv, "field 'distinctionTv' and method 'onViewClicked'");
    target.distinctionTv = Utils.castView(view, R.id.dialog_score_choose_distinction_tv, "field 'distinctionTv'", TextView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_big_tv, "field 'bigTv' and method 'onViewClicked'");
    target.bigTv = Utils.castView(view, R.id.dialog_score_choose_big_tv, "field 'bigTv'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.dialog_score_choose_score_et, "field 'scoreEt'", TextView.class);
    // The back icon, the filter trigger, and the reset and commit buttons are click-only, with no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_score_choose_layout, "method 'onViewClicked'");
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_reset_tv, "method 'onViewClicked'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_commit_tv, "method 'onViewClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumptionScoreActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its onKeyDown and
    // dissmisssWatiDialog check for null.
    target.statusView = null;
    target.commonTitleTv = null;
    target.cardView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.dialogLatyout = null;
    target.timeTv = null;
    target.nameEt = null;
    target.distinctionTv = null;
    target.bigTv = null;
    target.scoreEt = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
