/*
 * Runs the form for composing a motion, saving it as a draft and submitting it, with the presenter
 * reading the form back through the getters. A null id opens a prompt page first, while an intent
 * id loads a saved draft straight into the form. Seconders and construction units are chosen on
 * child screens, which receive the current selection as an intent extra and send the new selection
 * back as a MotionPublishMsgEvent. When a save or submit succeeds, a MotionPublishRefreshEvent is
 * posted and the screen finishes. EventBus registration spans onCreate to onDestroy.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.ChipsEntity;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDraftResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDraftUiHelp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.event.MotionPublishRefreshEvent;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.Utils;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.flow.ChipsAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionPublishContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.MotionPublishPresenter;
import com.solsarix.szfjzxy.ui.view.ChipsLayoutHelp;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.SquareImageView;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;
import com.solsarix.szfjzxy.ui.view.commui.UploadFileLayout;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 提案提交
 */
public class MotionPublishActivity extends MvpActivity<IBaseView ,MotionPublishPresenter> implements MotionPublishContract.View {


    /**
     * Intent extra key that carries the current seconder or contractor selection to the child
     * screens; the list is cast to Serializable for putExtra.
     */
    public static final String MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA = "MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA";

    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private LoadingDialogManager mLoadingDialogManager;
    private ChipsAdapter secondeAdapter;
    private ChipsAdapter constructionAdapter;

    @BindView(R.id.motion_publish_seconderRv)
    RecyclerView mMotion_publish_seconderRv;
    @BindView(R.id.motion_publish_constructionUnitRv)
    RecyclerView mMotion_publish_constructionUnitRv;
    @BindView(R.id.submit_prompt_page_layout)
    RelativeLayout submit_prompt_page_layout;
    @BindView(R.id.uploadFileLayout)
    UploadFileLayout uploadFileLayout;
    @BindView(R.id.content_layout)
    NestedScrollView content_layout;
    @BindView(R.id.motion_publish_submitLayout)
    LinearLayout motion_publish_submitLayout;
    @BindView(R.id.motion_publish_seconderPopup)
    ArrowPopupLayout motion_publish_seconderPopup;

    @BindView(R.id.submit_prompt_pageIv)
    SquareImageView submit_prompt_pageIv;
    //案由
    @BindView(R.id.motion_publish_motionReasonEt)
    EditText   motion_publish_motionReasonEt;
    //附议人
    @BindView(R.id.seconder_switch_button)
    SwitchButton  seconder_switch_button;
    /**
     * Backs secondeAdapter, which is built over this same instance, so the list is only cleared
     * and refilled in place followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<ChipsEntity> mSelSeconderList = new ArrayList<>();
    /**
     * Backs constructionAdapter in the same way; each ChipsEntity holds its ContractorResp as the
     * object, which getPublishConstructionUnit casts back.
     */
    private List<ChipsEntity> mSelContractorList = new ArrayList<>();
   //提案内容
    @BindView(R.id.motion_publish_motionContentEt)
    ScMulrowsEditText motion_publish_motionContentEt;
    //建议意见
    @BindView(R.id.motion_publish_motionAdviseEt)
    ScMulrowsEditText motion_publish_motionAdviseEt;
    //提案描述
    @BindView(R.id.motion_publish_propDescriptionEt)
    ScMulrowsEditText motion_publish_propDescriptionEt;

    //提案提示
    @BindView(R.id.reasonPromptTv)
    TextView reasonPromptTv;
    @BindView(R.id.contentPromptTv)
    TextView contentPromptTv;
    @BindView(R.id.advisePromptTv)
    TextView advisePromptTv;

    @BindView(R.id.motionContentPromptTv)
    TextView motionContentPromptTv;
    @BindView(R.id.motionAdvisePromptTv)
    TextView motionAdvisePromptTv;
    @BindView(R.id.propDescriptionTv)
    TextView propDescriptionTv;

    //暂存
    @BindView(R.id.motion_publish_saveTv)
    TextView  motion_publish_saveTv;

    @BindView(R.id.natureCb1)
    CheckBox natureCb1;
    @BindView(R.id.natureCb2)
    CheckBox natureCb2;

    /**
     * Draft id read from the intent in getDraftById; null means a new motion, and it is passed
     * unchanged to saveDraft and motionSubmit.
     */
    private String mId;

    /**
     * Colour fields are injected by ButterKnife.bind, so the span builders that use them only work
     * after binding, which is why mustFill runs later in onCreate.
     */
    @BindColor(R.color.color459BFC)
    int color459BFC;
    @BindColor(R.color.colorf73131)
    int colorf73131;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and colours are bound before any helper touches them; adapters, EventBus
        // registration and the presenter calls all rely on that order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_publish);
        //绑定注解
        ButterKnife.bind(this);
        mLoadingDialogManager = new LoadingDialogManager();
        // Each adapter wraps its selection list before the list is filled, so later events and
        // draft loads only need notifyDataSetChanged.
        secondeAdapter = new ChipsAdapter(mSelSeconderList);
        ChipsLayoutHelp.initFlowLayout(this, mMotion_publish_seconderRv, secondeAdapter);
        constructionAdapter = new ChipsAdapter(mSelContractorList);
        ChipsLayoutHelp.initFlowLayout(this,mMotion_publish_constructionUnitRv,constructionAdapter);
        //注册eventbus
        EventBus.getDefault().register(this);
        // The submit bar is the view hidden while the keyboard is up; the three multi-line editors
        // lose focus when it closes.
        initWhiteStatusBar(android.R.color.white,motion_publish_submitLayout,motion_publish_motionContentEt,motion_publish_motionAdviseEt,motion_publish_propDescriptionEt);
        setBackBtnClickListener();
        mustFill();
        seconderSwitchBtnListener();
        // The result arrives later in dataRefreshDictTypeUI and relabels the two nature
        // checkboxes.
        mPresenter.getDictTypeList();
        // Decides whether the form or the prompt page is shown first, and starts the draft load
        // when an id exists.
        getDraftById();
    }

    /**
     * Marks required fields; the arguments 0 and 1 span the leading "*" of each label. It also
     * builds the three scoring hints under the fields.
     */
    private void mustFill() {
        motion_publish_motionReasonEt.setHint(MyStringUtils.required("*案由",0,1));
        motionContentPromptTv.setText(MyStringUtils.required("*背景、问题和分析",0,1));
        motionAdvisePromptTv.setText(MyStringUtils.required("*建议意见",0,1));
        // The attachment label is marked required only when the authorised area code equals
        // "350000"; otherwise the layout's text stays.
        if("350000".equals(GlobalVariable.getAuthcodeAreaCode())){
            propDescriptionTv.setText(MyStringUtils.required("*附件",0,1));
        }

        reasonSpannaleStringBuilder();
        contentSpannaleStringBuilder();
        adviseSpannaleStringBuilder();
    }

    private void seconderSwitchBtnListener() {
        // Unchecking hides the seconder picker and empties the selection, so getPublishSeconder
        // then returns ""; checking again only shows the views and restores nothing.
        seconder_switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    motion_publish_seconderPopup.setVisibility(View.VISIBLE);
                    mMotion_publish_seconderRv.setVisibility(View.VISIBLE);
                } else {
                    motion_publish_seconderPopup.setVisibility(View.GONE);
                    mMotion_publish_seconderRv.setVisibility(View.GONE);
                    mSelSeconderList.clear();
                    secondeAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 初始化白色状态栏
     */
    private void initWhiteStatusBar(int color, View view,EditText...editText) {
        // Status bar is white with dark icons, and keyboardEnable lets the content adjust when the
        // soft keyboard opens.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(color).statusBarDarkFont(true, 0.5f)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int height) {

                        // Keyboard changes are ignored while the prompt page is showing, since the
                        // submit bar is hidden then anyway.
                        if(content_layout.getVisibility() == View.VISIBLE) {
                            if (isPopup) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                // On keyboard close, focus is cleared only from the editors passed
                                // in; the single-line reason field keeps its focus.
                                for (EditText et : editText) {
                                    et.clearFocus();
                                }
                            }
                        }
                    }
                }).init();

    }

    private void getDraftById() {
        mId = getIntent().getStringExtra("IntentKeyUtil_field_id");
        // With an id the draft is fetched and the form shown at once; without one the prompt page
        // stays until submit_prompt_pageTv is tapped.
        if (mId != null) {
            mPresenter.getProposalInboxDetail(mId);
            content_layout.setVisibility(View.VISIBLE);
            motion_publish_submitLayout.setVisibility(View.VISIBLE);
            submit_prompt_page_layout.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.GONE);
            motion_publish_submitLayout.setVisibility(View.GONE);
            submit_prompt_page_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * *消息跟踪
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MotionPublishMsgEvent event) {
        LogUtil.e("消息跟踪");
        // Type 3 carries the seconder list and type 4 the contractor list; other types are
        // ignored. Each branch replaces the whole selection, wrapping every bean in a ChipsEntity
        // so the id getters can cast it back, and fails with ClassCastException if the object
        // holds another element type.
        if (event.getType() == 3) {
            mSelSeconderList.clear();
            List<SeconderResp.RowsBean> list = (List<SeconderResp.RowsBean>) event.getObject();
            for (SeconderResp.RowsBean bean : list) {
                mSelSeconderList.add(ChipsEntity.newBuilder().name(bean.getShowName(), bean).build());
            }
            secondeAdapter.notifyDataSetChanged();
        } else if (event.getType() == 4) {
            mSelContractorList.clear();
            List<ContractorResp> contractorList = (List<ContractorResp>) event.getObject();
            for (ContractorResp resp : contractorList) {
                mSelContractorList.add(ChipsEntity.newBuilder().name(resp.getName(), resp).build());
            }
            //加载建设单位
            constructionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uploaded-file tags are removed and the bus unregistered, so no event reaches a destroyed
        // activity.
        uploadFileLayout.removeAllTag();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 草稿详情刷新数据
     *
     * @param resp
     */
    @Override
    public void dataRefreshDraftDetailUI(MotionDraftResp resp) {
        // Draft fields fill the form; the lists are appended to, not replaced, so they are
        // expected to be empty when the draft arrives.
        motion_publish_motionReasonEt.setText(resp.getPropTitle());
        mSelSeconderList.addAll(MotionDraftUiHelp.getSeconderList(resp));
        secondeAdapter.notifyDataSetChanged();
        // The seconder switch follows whether the draft has seconders, so the picker's visibility
        // matches the loaded list.
        if (mSelSeconderList.size() == 0) {
            seconder_switch_button.setChecked(false);
        } else {
            seconder_switch_button.setChecked(true);
        }
        mSelContractorList.addAll(MotionDraftUiHelp.getSelContractorList(resp));
        constructionAdapter.notifyDataSetChanged();

        // Stored contents pass through DataHelp.getHtmlValue before fillText puts them in the
        // multi-line editors.
        motion_publish_motionContentEt.fillText(DataHelp.getHtmlValue(resp.getPropContent()));
        motion_publish_motionAdviseEt.fillText(DataHelp.getHtmlValue(resp.getPropAdvice()));
        motion_publish_propDescriptionEt.fillText(DataHelp.getHtmlValue(resp.getPropDescription()));
        //显示提案性质值
        fillNatureCbs(resp.getPropIsrcmd());

        // Only the exact string "1" marks the draft as public; null or any other value leaves the
        // switch off.
        if ("1".equals(resp.getPropIspublic())) {
            switch_button.setChecked(true);
        } else {
            switch_button.setChecked(false);
        }
        //填充附件
        uploadFileLayout.fillDraftFiles(resp.getUrl(), resp.getAtchMastitle());
    }

    /**
     * 刷新字典
     *
     * @param list
     */
    @Override
    public void dataRefreshDictTypeUI(List<DictResp.RowsBean> list) {
        // Labels change only when the dictionary returns exactly two non-null rows; with one row,
        // three rows or an empty list the layout's texts stay.
        if(list.size() == 2 && list.get(0) !=null&& list.get(1)!=null) {
            natureCb1.setText(list.get(0).getLabel());
            natureCb2.setText(list.get(1).getLabel());
        }

    }

    /**
     * 填充提案性质checkbox
     *
     * @param propIsrcmd
     */
    private void fillNatureCbs(String propIsrcmd) {
        // Reverses getPropIsrcmdStr: "1", "2" and "1,2" check the matching boxes, and any other
        // value, including null, leaves both boxes as they were.
        if ("1".equals(propIsrcmd)) {
            natureCb1.setChecked(true);
        } else if ("2".equals(propIsrcmd)) {
            natureCb2.setChecked(true);
        } else if ("1,2".equals(propIsrcmd)) {
            natureCb1.setChecked(true);
            natureCb2.setChecked(true);
        }
    }

    /**
     * 显示等待框
     *
     * @param message
     */
    @Override
    public void showWaitDialog(String message) {
        mLoadingDialogManager.showWaitDialog(message);
    }

    /**
     * 关闭等待框
     */
    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the upload layout first; the extra handling below applies only to
        // its own request code.
        uploadFileLayout.selectFile(requestCode, resultCode, data);

        if (requestCode == UploadFileLayout.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A non-empty returned file list means new rows were added at the end of the form.
                List<?> list = data.getParcelableArrayListExtra("IntentKeyUtil_field_data");
                if (list.size() > 0) {
                    LogUtil.d("submit 滑动到底部");
                    // Scrolls to the bottom 200 ms later rather than at once, so the scroll
                    // happens after the file list has been updated.
                    Utils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            content_layout.fullScroll(NestedScrollView.FOCUS_DOWN);

                        }
                    }, 200);

                }
            }
        }
    }

    @OnClick({R.id.submit_prompt_pageTv, R.id.motion_publish_seconderPopup,
            R.id.motion_publish_constructionUnitPopup, R.id.motion_publish_saveTv, R.id.motion_publish_submitTv})
    public void onViewClicked(View view) {
        // Save and submit both pass mId, which is null for a new motion. The picker cases open
        // child screens with the current selection, and their answers return through
        // onMessageEvent rather than onActivityResult.
        switch (view.getId()) {
            case R.id.motion_publish_saveTv:
                mPresenter.saveDraft(mId);
                break;
            case R.id.submit_prompt_pageTv:
                content_layout.setVisibility(View.VISIBLE);
                motion_publish_submitLayout.setVisibility(View.VISIBLE);
                submit_prompt_page_layout.setVisibility(View.GONE);
                break;
            case R.id.motion_publish_seconderPopup:
                Intent seconderIntent = new Intent(MotionPublishActivity.this, SeconderActivity.class);
                seconderIntent.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, (Serializable) mSelSeconderList);
                startActivity(seconderIntent);
                break;
            case R.id.motion_publish_constructionUnitPopup:
                Intent contractorIntent = new Intent(MotionPublishActivity.this, ContractorActivity.class);
                contractorIntent.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, (Serializable) mSelContractorList);
                startActivity(contractorIntent);
                break;
            case R.id.motion_publish_submitTv:
                LogUtil.e("提交方法");
                mPresenter.motionSubmit(mId);
                break;
        }
    }

    @Override
    public String getMotionReason() {
        return motion_publish_motionReasonEt.getText().toString();
    }

    /**
     * 获取附议人id
     *
     * @return
     */
    @Override
    public String getPublishSeconder() {
        // Joins seconder ids with commas and no trailing separator; ids 7 and 9 give "7,9", and an
        // empty selection gives "".
        StringBuffer idsb = new StringBuffer();
        for (ChipsEntity entity : mSelSeconderList) {
            SeconderResp.RowsBean values = (SeconderResp.RowsBean) entity.getObject();
            if (!TextUtils.isEmpty(idsb.toString())) {
                idsb.append("," + values.getId());
            } else {
                idsb.append(values.getId());
            }
        }
        return idsb.toString();
    }

    /**
     * 获取选中的承建单位
     *
     * @return
     */
    @Override
    public String getPublishConstructionUnit() {
        // Same joining as getPublishSeconder, but over the contractor selection, so ids 3 and 5
        // give "3,5".
        StringBuffer idsb = new StringBuffer();
        for (ChipsEntity entity : mSelContractorList) {
            ContractorResp values = (ContractorResp) entity.getObject();
            if (!TextUtils.isEmpty(idsb.toString())) {
                idsb.append("," + values.getId());
            } else {
                idsb.append(values.getId());
            }
        }
        return idsb.toString();
    }

    /**
     * 获取提案内容
     *
     * @return
     */
    @Override
    public String getPublishMotionContent() {
        return motion_publish_motionContentEt.getText().toString();
    }

    /**
     * 获取建议意见
     *
     * @return
     */
    @Override
    public String getPublishMotionAdvise() {
        return motion_publish_motionAdviseEt.getText().toString();
    }

    /**
     * 获取提案描述
     *
     * @return
     */
    @Override
    public String getPublishDescription() {
        return motion_publish_propDescriptionEt.getText().toString();
    }

    @Override
    public boolean isOpen() {
        // The public switch; the draft loader sets it from the value "1".
        return switch_button.isChecked();
    }

    /**
     * 获取文件字符串
     *
     * @return
     */
    @Override
    public String getFilesStr() {
        return uploadFileLayout.getFilesStr();
    }

    /**
     * 获取文件名称字符串
     *
     * @return
     */
    @Override
    public String getFilesNameStr() {
        return uploadFileLayout.getFilesNameStr();
    }

    /**
     * 暂存成功刷新
     */
    @Override
    public void saveDraftSuccess() {
        // The event is marked as a draft save before posting so listeners can tell it from a
        // submit; the screen then closes.
        MotionPublishRefreshEvent refreshEvent = new MotionPublishRefreshEvent();
        refreshEvent.saveDraft();
        EventBus.getDefault().post(refreshEvent);
        finish();
    }

    /**
     * 提交成功刷新
     */
    @Override
    public void motionSubmitSuccess() {
        // Same pattern as saveDraftSuccess, but the event is marked as a submit.
        MotionPublishRefreshEvent refreshEvent = new MotionPublishRefreshEvent();
        LogUtil.e("motionSubmitSuccess");
        refreshEvent.motionSubmit();
        EventBus.getDefault().post(refreshEvent);
        finish();
    }

    /**
     * 点击左上角返回键 返回
     */

    private void setBackBtnClickListener() {
        ImageView backBtn = (ImageView) findViewById(R.id.title_back_iv);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitAct();
            }
        });
    }

    /**
     * 监听用户按下“返回”快捷键
     *
     * @param keyCode 快捷键码
     * @param event   事件对象
     * @return boolean 布尔值
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key press opens the exit dialog, and super is skipped for it, so
        // leaving is left to the dialog's confirm button; repeated key events fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtil.d("onKeyDown()");
            //调用退出Activity
            exitAct();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择退出Activity对话框
     */
    private void exitAct() {
        // Confirming finishes without saving the form; cancelling leaves the screen as it was.
        new ConfirmDialog.Builder(this).setTitleStr("退出").setMessageStr("是否退出")
                .setConfirmButton("退出", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .show();
    }

    /**
     * 创建持有者
     *
     * @return
     */
    @Override
    public MotionPublishPresenter createPresenter() {
        return new MotionPublishPresenter();
    }

    /**
     * 获取提案性质字符串
     *
     * @return
     */
    @Override
    public String getPropIsrcmdStr() {
        // Builds "1", "2", "1,2" or "" from the two nature boxes; the comma is added only when "1"
        // is already present, matching the values fillNatureCbs accepts.
        StringBuffer sb = new StringBuffer();

        if (natureCb1.isChecked()) {
            sb.append("1");
        }
        if (natureCb2.isChecked()) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append("2");
            } else {
                sb.append(",2");
            }

        }
        return sb.toString();
    }
    /**
     * 案由提示
     */
    private void reasonSpannaleStringBuilder(){
        // Each quoted label is coloured across its full length: "\"重要性\"" has 5 characters, quote
        // plus three plus quote, so the span is 0 to 5, and "\"提案质量指标\"" has 8. The spans carry
        // into the builder when appended.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString importance = new SpannableString("\"重要性\"");
        //将字体颜色设置为红色
        importance.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString normative = new SpannableString("\"规范性\"");
        normative.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString quality = new SpannableString("\"提案质量指标\"");
        //将字体颜色设置为蓝色
        quality.setSpan(new ForegroundColorSpan(color459BFC), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("提示：您填写的").append("\"案由\"").append("将以").append(importance).append("与").append(normative)
                .append("进行评分,根据").append(quality).append("最终得出：好、良、中、差。");
        reasonPromptTv.setText(spannableStringBuilder);

    }
    /**
     * 背景、问题和分析
     */
    private void contentSpannaleStringBuilder(){
        // Same construction as the reason hint; the four red five-character labels are the
        // criteria and the blue eight-character label is the quality index.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString accuracy = new SpannableString("\"准确性\"");
        //将字体颜色设置为红色
        accuracy.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString clarity = new SpannableString("\"条理性\"");
        //同上个所说
        clarity.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString comprehensiveness = new SpannableString("\"全面性\"");
        comprehensiveness.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString depth = new SpannableString("\"深入性\"");
        depth.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString quality = new SpannableString("\"提案质量指标\"");
        //将字体颜色设置为蓝色
        quality.setSpan(new ForegroundColorSpan(color459BFC), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("提示：您填写的").append("\"背景、问题和分析\"").append("将以")
                .append(accuracy).append("、").append(clarity).append("、").append(comprehensiveness).append("与").append(depth)
                .append("进行评分,根据").append(quality).append("最终得出：好、良、中、差。");
        contentPromptTv.setText(spannableStringBuilder);
    }

    /**
     * 建议意见
     */
    private void adviseSpannaleStringBuilder(){
        // Same construction again, with two red criteria labels and the blue quality-index label.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString accuracy = new SpannableString("\"针对性\"");
        //将字体颜色设置为红色
        accuracy.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString clarity = new SpannableString("\"可行性\"");
        //同上个所说
        clarity.setSpan(new ForegroundColorSpan(colorf73131), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableString quality = new SpannableString("\"提案质量指标\"");
        //将字体颜色设置为蓝色
        quality.setSpan(new ForegroundColorSpan(color459BFC), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("提示：您填写的").append("\"建议意见\"").append("将以")
                .append(accuracy).append("与").append(clarity).append("进行评分,根据").append(quality).append("最终得出：好、良、中、差。");
        advisePromptTv.setText(spannableStringBuilder);
    }


}
