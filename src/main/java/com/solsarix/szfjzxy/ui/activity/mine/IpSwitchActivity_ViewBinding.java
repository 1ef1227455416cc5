/*
 * Connects IpSwitchActivity's annotated fields to views under a given root and routes four click
 * targets to onViewClicked; unbind undoes both. The constructor looks up each required view by id
 * and casts it to the field's type, failing with the quoted field or method text if the lookup
 * fails. The four click views are kept in fields so that unbind can detach their listeners.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class IpSwitchActivity_ViewBinding implements Unbinder {
  private IpSwitchActivity target;

  private View view7f0901c9;

  private View view7f090157;

  private View view7f090724;

  private View view7f090801;

  public IpSwitchActivity_ViewBinding(IpSwitchActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set,
    // as it is in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IpSwitchActivity_ViewBinding(final IpSwitchActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws with the quoted field text,
    // so the layout must hold every one of these ids.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitlebarLayout.class);
    target.input_stateLayout = Utils.findRequiredViewAsType(source, R.id.input_stateLayout, "field 'input_stateLayout'", LinearLayout.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", RelativeLayout.class);
    target.debug_ip_layout = Utils.findRequiredViewAsType(source, R.id.debug_ip_layout, "field 'debug_ip_layout'", RelativeLayout.class);
    target.debug_ip_tv = Utils.findRequiredViewAsType(source, R.id.debug_ip_tv, "field 'debug_ip_tv'", TextView.class);
    target.ipEt1 = Utils.findRequiredViewAsType(source, R.id.ipEt1, "field 'ipEt1'", EditText.class);
    target.ipEt2 = Utils.findRequiredViewAsType(source, R.id.ipEt2, "field 'ipEt2'", EditText.class);
    target.ipEt3 = Utils.findRequiredViewAsType(source, R.id.ipEt3, "field 'ipEt3'", EditText.class);
    target.ipEt4 = Utils.findRequiredViewAsType(source, R.id.ipEt4, "field 'ipEt4'", EditText.class);
    target.ipPortEt = Utils.findRequiredViewAsType(source, R.id.ipPortEt, "field 'ipPortEt'", EditText.class);
    target.cppEt = Utils.findRequiredViewAsType(source, R.id.cppEt, "field 'cppEt'", EditText.class);
    target.ipWholeEt = Utils.findRequiredViewAsType(source, R.id.ipWholeEt, "field 'ipWholeEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qida_layout = Utils.findRequiredViewAsType(source, R.id.qida_layout, "field 'qida_layout'", RelativeLayout.class);
    // Each click view reuses the local view variable and is saved to its own field, because unbind
    // needs the reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onViewClicked'");
    view7f0901c9 = view;
    // The debouncing listener forwards through doClick; all four pass the clicked view on, so
    // onViewClicked can choose its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancenTv, "method 'onViewClicked'");
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title_tv, "method 'onViewClicked'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchModeTv, "method 'onViewClicked'");
    view7f090801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpSwitchActivity target = this.target;
    // The target is cleared on the first call, so any second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views.
    target.titleLayout = null;
    target.input_stateLayout = null;
    target.commit_layout = null;
    target.debug_ip_layout = null;
    target.debug_ip_tv = null;
    target.ipEt1 = null;
    target.ipEt2 = null;
    target.ipEt3 = null;
    target.ipEt4 = null;
    target.ipPortEt = null;
    target.cppEt = null;
    target.ipWholeEt = null;
    target.recyclerView = null;
    target.qida_layout = null;

    // Removes each listener, since each anonymous listener holds the target, then drops the stored
    // view.
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090801.setOnClickListener(null);
    view7f090801 = null;
  }
}
