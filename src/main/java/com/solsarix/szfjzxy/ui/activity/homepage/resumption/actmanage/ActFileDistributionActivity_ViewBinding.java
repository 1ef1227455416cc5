/*
 * Connects the activity's view fields and its onViewClicked handler to views looked up in a source
 * view. The constructor fills eight fields and routes four clickable ids through debouncing
 * listeners to onViewClicked. unbind reverses this by nulling the fields, removing the listeners
 * and dropping the target. It may run only once.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;

public class ActFileDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect that it already ran.
   */
  private ActFileDistributionActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View sendTvView;

  private View backIvView;

  private View searchActionTvView;

  private View delIvView;

  @UiThread
  public ActFileDistributionActivity_ViewBinding(ActFileDistributionActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActFileDistributionActivity_ViewBinding(final ActFileDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.file_distribution_name_tv, "field 'nameTv'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.main_my_push_sb, "field 'sb'", SwitchButton.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.act_file_search_et, "field 'searchEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.file_distribution_select_num_tv, "field 'numTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_distribution_mamber_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The send view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.file_distribution_send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.file_distribution_send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, search and clear views have no field; they are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_file_search_action_tv, "method 'onViewClicked'");
    searchActionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_distribution_del_iv, "method 'onViewClicked'");
    delIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActFileDistributionActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.nameTv = null;
    target.sb = null;
    target.searchEt = null;
    target.numTv = null;
    target.mRecyclerView = null;
    target.sendTv = null;

    // Removing the listeners stops these views from calling into the released activity.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchActionTvView.setOnClickListener(null);
    searchActionTvView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
