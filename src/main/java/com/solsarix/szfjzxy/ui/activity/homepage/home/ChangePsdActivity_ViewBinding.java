package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsarix.szfjzxy.R;

/**
 * Binds the password screen's views to its fields and routes its six clickable views to
 * onViewClicked; unbind reverses both.
 */
public class ChangePsdActivity_ViewBinding implements Unbinder {
  private ChangePsdActivity target;
  private View blackCommonBackIvView;
  private View blackCommonSkipTvView;
  private View changePsdSendCodeTvView;
  private View changePsdCommitTvView;
  private View changePsdNewHideIv1View;
  private View changePsdNewHideIv2View;

  public ChangePsdActivity_ViewBinding(ChangePsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePsdActivity_ViewBinding(final ChangePsdActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredView(source, R.id.common_status_view, "field 'statusView'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.black_common_back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.black_common_title_tv, "field 'titleTv'", TextView.class);
    target.skipTv = Utils.findRequiredViewAsType(source, R.id.black_common_skip_tv, "field 'skipTv'", TextView.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.change_psd_tel_et, "field 'telEt'", EditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.change_psd_code_layout, "field 'codeLayout'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.change_psd_code_et, "field 'codeEt'", EditText.class);
    target.sendCodeTv = Utils.findRequiredViewAsType(source, R.id.change_psd_send_code_tv, "field 'sendCodeTv'", TextView.class);
    target.psdEt1 = Utils.findRequiredViewAsType(source, R.id.change_psd_new_et1, "field 'psdEt1'", EditText.class);
    target.hideIv1 = Utils.findRequiredViewAsType(source, R.id.change_psd_new_hide_iv1, "field 'hideIv1'", ImageView.class);
    target.psdEt2 = Utils.findRequiredViewAsType(source, R.id.change_psd_new_et2, "field 'psdEt2'", EditText.class);
    target.hideIv2 = Utils.findRequiredViewAsType(source, R.id.change_psd_new_hide_iv2, "field 'hideIv2'", ImageView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.change_psd_rule_tv, "field 'ruleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black_common_back_iv, "method 'onViewClicked'");
    blackCommonBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_common_skip_tv, "method 'onViewClicked'");
    blackCommonSkipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psd_send_code_tv, "method 'onViewClicked'");
    changePsdSendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psd_commit_tv, "method 'onViewClicked'");
    changePsdCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psd_new_hide_iv1, "method 'onViewClicked'");
    changePsdNewHideIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psd_new_hide_iv2, "method 'onViewClicked'");
    changePsdNewHideIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.backIv = null;
    target.titleTv = null;
    target.skipTv = null;
    target.telEt = null;
    target.codeLayout = null;
    target.codeEt = null;
    target.sendCodeTv = null;
    target.psdEt1 = null;
    target.hideIv1 = null;
    target.psdEt2 = null;
    target.hideIv2 = null;
    target.ruleTv = null;

    blackCommonBackIvView.setOnClickListener(null);
    blackCommonBackIvView = null;
    blackCommonSkipTvView.setOnClickListener(null);
    blackCommonSkipTvView = null;
    changePsdSendCodeTvView.setOnClickListener(null);
    changePsdSendCodeTvView = null;
    changePsdCommitTvView.setOnClickListener(null);
    changePsdCommitTvView = null;
    changePsdNewHideIv1View.setOnClickListener(null);
    changePsdNewHideIv1View = null;
    changePsdNewHideIv2View.setOnClickListener(null);
    changePsdNewHideIv2View = null;
  }
}
