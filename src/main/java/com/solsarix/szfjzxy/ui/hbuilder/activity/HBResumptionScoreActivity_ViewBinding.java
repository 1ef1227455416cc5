/*
 * Connects HBResumptionScoreActivity's view fields and its onViewClicked handler to a view
 * hierarchy, and undoes that in unbind. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the activity. For the seven clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it also keeps those views in
 * private fields so unbind can detach their listeners. unbind can succeed only once: it sets
 * target to null first and throws on a second call.
 */
package com.solsarix.szfjzxy.ui.hbuilder.activity;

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

public class HBResumptionScoreActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private HBResumptionScoreActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields because back, choose, reset and
   * commit have no activity field, yet unbind still has to clear their listeners.
   */
  private View viewTimeTv;

  private View viewDistinctionTv;

  private View viewBigTv;

  private View viewBackIv;

  private View viewChooseLayout;

  private View viewResetTv;

  private View viewCommitTv;

  public HBResumptionScoreActivity_ViewBinding(HBResumptionScoreActivity target) {
    // Searches the whole window content through the decor view, so it only finds views after
    // setContentView has run, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public HBResumptionScoreActivity_ViewBinding(final HBResumptionScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field in the error.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.resumption_score_top_cv, "field 'cardView'", CardView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resumption_score_sw, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resumption_score_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.dialogLatyout = Utils.findRequiredViewAsType(source, R.id.dialog_score_layout, "field 'dialogLatyout'", CatchRelativeLayout.class);
    // For a view that is both a field and a click target, it is found once, cast to the field
    // type, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.dialog_score_choose_time_tv, "field 'timeTv'", TextView.class);
    viewTimeTv = view;
    // Filters rapid repeated clicks before forwarding to onViewClicked, which branches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.dialog_score_choose_name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_distinction_tv, "field 'distinctionTv' and method 'onViewClicked'");
    target.distinctionTv = Utils.castView(view, R.id.dialog_score_choose_distinction_tv, "field 'distinctionTv'", TextView.class);
    viewDistinctionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_big_tv, "field 'bigTv' and method 'onViewClicked'");
    target.bigTv = Utils.castView(view, R.id.dialog_score_choose_big_tv, "field 'bigTv'", TextView.class);
    viewBigTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.dialog_score_choose_score_et, "field 'scoreEt'", TextView.class);
    // These four ids carry only the click binding, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumption_score_choose_layout, "method 'onViewClicked'");
    viewChooseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_reset_tv, "method 'onViewClicked'");
    viewResetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_score_choose_commit_tv, "method 'onViewClicked'");
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HBResumptionScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs late sees null fields; onKeyDown and dissmisssWatiDialog
    // check for that.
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

    // Clearing each listener before dropping the reference stops the views from keeping the
    // activity reachable through the listener.
    viewTimeTv.setOnClickListener(null);
    viewTimeTv = null;
    viewDistinctionTv.setOnClickListener(null);
    viewDistinctionTv = null;
    viewBigTv.setOnClickListener(null);
    viewBigTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewChooseLayout.setOnClickListener(null);
    viewChooseLayout = null;
    viewResetTv.setOnClickListener(null);
    viewResetTv = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
  }
}
