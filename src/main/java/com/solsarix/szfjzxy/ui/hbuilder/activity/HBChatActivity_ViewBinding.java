/*
 * Wires HBChatActivity's annotated fields and click handler to views found under a given root, by
 * default the window's decor view. Both clickable views route to onViewClicked through debouncing
 * listeners. unbind reverses the wiring: it clears the target's view fields, detaches the
 * listeners and refuses a second call.
 */
package com.solsarix.szfjzxy.ui.hbuilder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HBChatActivity_ViewBinding implements Unbinder {
  private HBChatActivity target;

  private View viewBlackCommonBackIv;

  private View viewFubaoAnswerSenderTv;

  public HBChatActivity_ViewBinding(HBChatActivity target) {
    // Looks views up under the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HBChatActivity_ViewBinding(final HBChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when the id is missing from the layout,
    // naming the field or method in the message.
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.fubao_answer_contentEt = Utils.findRequiredViewAsType(source, R.id.fubao_answer_contentEt, "field 'fubao_answer_contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    viewBlackCommonBackIv = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fubao_answer_senderTv, "method 'onViewClicked'");
    viewFubaoAnswerSenderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HBChatActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.titleTv = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.fubao_answer_contentEt = null;

    // Removing the listeners drops their references to the target activity.
    viewBlackCommonBackIv.setOnClickListener(null);
    viewBlackCommonBackIv = null;
    viewFubaoAnswerSenderTv.setOnClickListener(null);
    viewFubaoAnswerSenderTv = null;
  }
}
