/*
 * Shows the full detail of one motion on a single screen. Data can arrive two ways: a serialized
 * MotionDetailResp in the intent is shown at once in onCreate, and an id in the intent is handed
 * to the presenter, whose result comes back through dataRefreshUI. Both paths end in
 * fillUIByData(MotionDetailResp), so when both extras are present the later result overwrites the
 * same views. ButterKnife must bind the views before either path runs.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionDetailChildContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.MotionDetailChildPresenter;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class MotionDetailChildActivity extends MvpActivity<IBaseView, MotionDetailChildPresenter>
  implements MotionDetailChildContract.View {

  /**
   * ButterKnife assigns these package-visible fields through the matching binding class. They stay
   * null until bind runs in onCreate.
   */
  @BindView(R.id.motion_detailchild_titleTv)
  TextView mMotion_detailchild_titleTv;
  @BindView(R.id.motion_detailchild_motionNumTv)
  TextView mMotion_detailchild_motionNumTv;
  @BindView(R.id.motion_detailchild_motionTimeTv)
  TextView mMotion_detailchild_motionTimeTv;
  @BindView(R.id.motion_detailchild_proposer_promptLayout)
  PromptLayout2 mMotion_detailchild_proposer_promptLayout;
  @BindView(R.id.motion_detailchild_circles_promptLayout)
  PromptLayout2 mMotion_detailchild_circles_promptLayout;
  @BindView(R.id.motion_detailchild_Parties_promptLayout)
  PromptLayout2 mMotion_detailchild_Parties_promptLayout;
  @BindView(R.id.motion_detailchild_addr_promptLayout)
  PromptLayout2 mMotion_detailchild_addr_promptLayout;
  @BindView(R.id.motion_detailchild_email_promptLayout)
  PromptLayout2 mMotion_detailchild_email_promptLayout;
  @BindView(R.id.motion_detailchild_contactnum_promptLayout)
  PromptLayout2 mMotion_detailchild_contactnum_promptLayout;
  @BindView(R.id.motion_detailchild_construction_promptLayout)
  PromptLayout2 mMotion_detailchild_construction_promptLayout;
  @BindView(R.id.motion_detailchild_contentTv)
  TextView mMotion_detailchild_contentTv;
  @BindView(R.id.motion_detailchild_opinionTv)
  TextView mMotion_detailchild_opinionTv;
  @BindView(R.id.motion_detailchild_propDescriptionTv)
  TextView mMotion_detailchild_propDescriptionTv;
  /**
   * Three headings that onCreate makes bold at runtime.
   */
  @BindView(R.id.boldTv1)
  TextView boldTv1;
  @BindView(R.id.boldTv2)
  TextView boldTv2;
  @BindView(R.id.boldTv3)
  TextView boldTv3;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_motion_detail_child);
    // Must come after setContentView, because binding searches the inflated layout, and before
    // every use of the fields below.
    ButterKnife.bind(this);

    addTextBold(boldTv1);
    addTextBold(boldTv2);
    addTextBold(boldTv3);

    // The intent data is shown first so the screen is filled without waiting. The id request may
    // replace it when the presenter answers.
    fillUIByData();
    fillUIById();
  }

  /**
   * Sets the paint's fake-bold flag, which thickens the strokes of the existing typeface instead
   * of switching to a bold font.
   */
  private void addTextBold(final TextView textView) {
    textView.getPaint().setFakeBoldText(true);
  }

  /**
   * 通过 Intent data 填写界面
   */
  private void fillUIByData() {
    // A missing extra or a null value leaves the screen as laid out. The cast fails if the extra
    // holds a different Serializable type.
    final MotionDetailResp detail = (MotionDetailResp) getIntent()
      .getSerializableExtra("IntentKeyUtil_field_data");
    if (detail != null) {
      fillUIByData(detail);
    }
  }

  /**
   * 通过 detail 填写界面
   */
  private void fillUIByData(final MotionDetailResp detail) {
    mMotion_detailchild_titleTv.setText(DataHelp.getHtmlValue(detail.getPropTitle()));
    // isEmpty treats null and "" alike, so either one falls back to the sequence number from
    // getPropNum.
    if (!TextUtils.isEmpty(detail.getPropCaseno())) {
      mMotion_detailchild_motionNumTv.setText("提案号：" + detail.getPropCaseno());
    } else {
      mMotion_detailchild_motionNumTv.setText("提案序号：" + detail.getPropNum());
    }

    // Only the text before the first space is shown, so for "A B" the label gets "A". A value with
    // no space yields a single part and is shown whole.
    String[] raiseDateParts = detail.getPropRaisedate().split(" ");
    if (raiseDateParts.length > 1) {
      mMotion_detailchild_motionTimeTv.setText("提案时间：" + raiseDateParts[0]);
    } else {
      mMotion_detailchild_motionTimeTv.setText("提案时间：" + detail.getPropRaisedate());
    }

    // These rows take the raw strings, while the long text fields below go through
    // DataHelp.getHtmlValue.
    mMotion_detailchild_proposer_promptLayout.setRightText(detail.getPrerPsnorgName());
    mMotion_detailchild_circles_promptLayout.setRightText(detail.getOrgName());
    mMotion_detailchild_Parties_promptLayout.setRightText(detail.getPsnParty());
    mMotion_detailchild_addr_promptLayout.setRightText(detail.getPsnAddress());
    mMotion_detailchild_email_promptLayout.setRightText(detail.getPsnEmial());
    mMotion_detailchild_contactnum_promptLayout.setRightText(detail.getPsnMobile());
    mMotion_detailchild_construction_promptLayout.setRightText(detail.getUntOrgName());
    mMotion_detailchild_contentTv.setText(DataHelp.getHtmlValue(detail.getPropContent()));
    mMotion_detailchild_opinionTv.setText(DataHelp.getHtmlValue(detail.getPropAdvice()));
    mMotion_detailchild_propDescriptionTv.setText(DataHelp.getHtmlValue(detail.getPropDescription()));
  }

  /**
   * 通过 Intent 的 id 填写界面
   */
  private void fillUIById() {
    // Without this extra no request is made, and only the intent data, if there is any, is shown.
    final String id = getIntent().getStringExtra("IntentKeyUtil_field_id");
    if (id != null) {
      mPresenter.getDistinctionList(id);
    }
  }

  @Override
  public MotionDetailChildPresenter createPresenter() {
    return new MotionDetailChildPresenter();
  }

  @Override
  public void dataRefreshUI(final MotionDetailResp data) {
    fillUIByData(data);
  }
}
