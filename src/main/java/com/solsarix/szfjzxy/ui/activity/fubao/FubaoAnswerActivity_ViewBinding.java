/*
 * Connects FubaoAnswerActivity's annotated fields and click handler to views looked up in a root
 * view, which by default is the activity's decor view. The two clickable views get listeners that
 * forward to onViewClicked, and their references are kept so unbind can detach them. unbind nulls
 * each bound field and works once; a second call throws IllegalStateException.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FubaoAnswerActivity_ViewBinding implements Unbinder {
  private FubaoAnswerActivity target;

  private View voiceOpenIvView;
  private View senderTvView;

  public FubaoAnswerActivity_ViewBinding(FubaoAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FubaoAnswerActivity_ViewBinding(final FubaoAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.fubao_answer_voiceOpenIv, "field 'fubao_answer_voiceOpenIv' and method 'onViewClicked'");
    target.fubao_answer_voiceOpenIv = Utils.castView(view, R.id.fubao_answer_voiceOpenIv, "field 'fubao_answer_voiceOpenIv'", ImageView.class);
    voiceOpenIvView = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted one before
    // onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fubao_answer_senderTv, "field 'fubao_answer_senderTv' and method 'onViewClicked'");
    target.fubao_answer_senderTv = Utils.castView(view, R.id.fubao_answer_senderTv, "field 'fubao_answer_senderTv'", TextView.class);
    senderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fubao_answer_voiceLongPressIv = Utils.findRequiredViewAsType(source, R.id.fubao_answer_voiceLongPressIv, "field 'fubao_answer_voiceLongPressIv'", ImageView.class);
    target.voiceing_layout = Utils.findRequiredViewAsType(source, R.id.voiceing_layout, "field 'voiceing_layout'", RelativeLayout.class);
    target.voiceing_tv = Utils.findRequiredViewAsType(source, R.id.voiceing_tv, "field 'voiceing_tv'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", RecyclerView.class);
    target.fubao_answer_contentEt = Utils.findRequiredViewAsType(source, R.id.fubao_answer_contentEt, "field 'fubao_answer_contentEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target right after the check makes a repeated unbind fail at the check.
    FubaoAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fubao_answer_voiceOpenIv = null;
    target.fubao_answer_senderTv = null;
    target.fubao_answer_voiceLongPressIv = null;
    target.voiceing_layout = null;
    target.voiceing_tv = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyView = null;
    target.fubao_answer_contentEt = null;

    // Uses the kept references because the target's view fields were already nulled above.
    voiceOpenIvView.setOnClickListener(null);
    voiceOpenIvView = null;
    senderTvView.setOnClickListener(null);
    senderTvView = null;
  }
}
