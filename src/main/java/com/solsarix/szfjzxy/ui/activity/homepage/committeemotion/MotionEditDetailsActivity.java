/*
 * Shows a form for drafting or editing a committee motion, with popups for period, proposer and
 * date, free-text fields with length counters, and three chip lists for theme words, seconders and
 * participating units. Each chip list and the proposer are chosen in a separate picker activity.
 * The picker receives the current selection through an intent extra keyed by
 * MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA and sends its result back as a MotionPublishMsgEvent over
 * EventBus. onMessageEvent then replaces the matching selection and refreshes its view. Period
 * options arrive from the presenter through motionPeriodRefreshUI, and both the back key and the
 * title back icon go through a confirm dialog before the activity finishes.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.ChipsEntity;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.event.MotionPublishMsgEvent;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.flow.ChipsAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionEditDetailsContract;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.MotionEditDetailsPresenter;
import com.solsarix.szfjzxy.ui.view.ChipsLayoutHelp;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;
import com.solsarix.szfjzxy.ui.view.commui.UploadFileLayout;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotionEditDetailsActivity extends MvpActivity implements MotionEditDetailsContract.View {

    /**
     * Intent extra key under which the current selection is handed to each picker activity.
     */
    public static final String MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA = "MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA";
    @BindView(R.id.motion_publish_periodPopup)
    ArrowPopupLayout mMotion_publish_periodPopup;//提案期别
    @BindView(R.id.motion_publish_proposerPopup)
    ArrowPopupLayout mMotion_publish_proposerPopup;//提案人
    @BindView(R.id.motion_publish_ContactsEt)
    EditText mMotion_publish_ContactsEt;//联系方式
    @BindView(R.id.motion_publish_datePopup)
    ArrowPopupLayout mMotion_publish_datePopup;//提交日期
    @BindView(R.id.motion_publish_motionReasonEt)
    EditText motion_publish_motionReasonEt;//立案原因
    @BindView(R.id.motion_publish_theme_wordsRv)
    RecyclerView mMotion_publish_theme_wordsRv;//主题词
    @BindView(R.id.motion_publish_seconderRv)
    RecyclerView mMotion_publish_seconderRv;//附议人
    @BindView(R.id.motion_publish_constructionUnitRv)
    RecyclerView mMotion_publish_constructionUnitRv;//参建单位

    /**
     * Each adapter wraps one of the lists below by reference, so chips change by clearing and
     * refilling that same list and then calling notifyDataSetChanged; assigning a new list to
     * these fields would leave the adapter showing the old one.
     */
    private ChipsAdapter themeAdapter;
    private ChipsAdapter secondeAdapter;
    private ChipsAdapter constructionAdapter;

    private List<ChipsEntity> mSelThemeList = new ArrayList<>();//主题词
    private List<ChipsEntity> mSelSeconderList = new ArrayList<>();//附议人
    private List<ChipsEntity> mSelContractorList = new ArrayList<>();//参建单位

    @BindView(R.id.motion_publish_motionContentEt)
    ScMulrowsEditText motion_publish_motionContentEt;//提案内容
    @BindView(R.id.motion_publish_motionContentLenTv)
    TextView motion_publish_motionContentLenTv;
    @BindView(R.id.motion_publish_motionAdviseEt)
    ScMulrowsEditText motion_publish_motionAdviseEt;//提案建议
    @BindView(R.id.motion_publish_motionAdviseLenTv)
    TextView motion_publish_motionAdviseLenTv;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.motion_publish_saveTv)
    TextView motion_publish_saveTv;
    @BindView(R.id.uploadFileLayout)
    UploadFileLayout uploadFileLayout;//上传文件
    @BindView(R.id.motion_publish_submitLayout)
    LinearLayout motion_publish_submitLayout;

    private LoadingDialogManager mLoadingDialogManager;

    /**
     * Appended to by motionPeriodRefreshUI; its labels, in this order, are what the period picker
     * offers.
     */
    private List<DictResp.RowsBean> mMotionPeriodList = new ArrayList<>();//提交期别列表
    /**
     * Current proposer: prefilled with the logged-in user for a new motion by non-office staff,
     * replaced by event type 1, and may be null.
     */
    private SeconderResp.RowsBean mSelMotionBean;//提案人
    /**
     * Within this class it is used just as the denominator of the counter text.
     */
    private final int MAX_TEXT_SIZE = 300;
    /**
     * Non-null when the intent carries an id, meaning an existing record is opened rather than a
     * new one.
     */
    private String mId;
    private String mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_edit_details);
        // Binding must come before anything below that touches the bound views, such as the
        // RecyclerViews given to the chip adapters.
        ButterKnife.bind(this);
        mPresenter.start();

        mLoadingDialogManager = new LoadingDialogManager();

        themeAdapter = new ChipsAdapter(mSelThemeList);
        ChipsLayoutHelp.initFlowLayout(this,mMotion_publish_theme_wordsRv,themeAdapter);
        secondeAdapter = new ChipsAdapter(mSelSeconderList);
        ChipsLayoutHelp.initFlowLayout(this,mMotion_publish_seconderRv,secondeAdapter);
        constructionAdapter = new ChipsAdapter(mSelContractorList);
        ChipsLayoutHelp.initFlowLayout(this,mMotion_publish_constructionUnitRv,constructionAdapter);
        // Registration lets picker results reach onMessageEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        getDraftById();
        // The counters change only after the first text change; until then the TextViews keep
        // whatever the layout set.
        editTextLenghListener(motion_publish_motionContentEt,motion_publish_motionContentLenTv);
        editTextLenghListener(motion_publish_motionAdviseEt,motion_publish_motionAdviseLenTv);
        StatusbarUtil.initWhiteStatusBar(this, R.color.color015293,motion_publish_submitLayout,motion_publish_motionContentEt,motion_publish_motionAdviseEt);
        setBackBtnClickListener();
    }

    /**
     * With an id extra, the type extra decides the save button: "2" shows it, "3" hides it, and
     * any other value leaves the layout's default. Without an id, non-office staff get themselves
     * as proposer, displayed as name and office joined by "/", while office staff start with no
     * proposer.
     */
    private void getDraftById() {
        Intent intent=getIntent();
        // Assigns mId and tests it in one step, so mId stays null on the new-motion path.
        if((mId=intent.getStringExtra("IntentKeyUtil_field_id"))!=null){
            mState=intent.getStringExtra("IntentKeyUtil_field_type");
            if("2".equals(mState)){
                motion_publish_saveTv.setVisibility(View.VISIBLE);
            }else if("3".equals(mState)){
                motion_publish_saveTv.setVisibility(View.GONE);
            }

        }else {
            if(!IdentityHelp.isOfficeStaff()){
                //新建状态
                mSelMotionBean=new SeconderResp.RowsBean();
                mSelMotionBean.setId(GlobalVariable.getUserInfoId());
                mSelMotionBean.setPsnName(GlobalVariable.getUserInfoPsnName()+"/"+GlobalVariable.getAuthcodeUserinfoOfficeName());
                mMotion_publish_proposerPopup.getRightText().setText(mSelMotionBean.getPsnName());
            }
        }

    }

    //onMessageEvent会在主线程运行，不要有复杂操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MotionPublishMsgEvent event) {
        // The event type selects the target: 1 proposer bean, 2 map of theme words, 3 list of
        // seconders, 4 list of contractors. The list branches clear first, so each event carries
        // the complete selection rather than additions. The object is cast unchecked, so a payload
        // of another type fails with a ClassCastException. Example: type 3 with two seconders
        // clears the list, adds two chips labelled by getShowName that each keep their bean, and
        // refreshes the seconder adapter.
        if(1==event.getType()){
            mSelMotionBean=(SeconderResp.RowsBean)event.getObject();
            if(mSelMotionBean!=null){
                mMotion_publish_proposerPopup.getRightText().setText(mSelMotionBean.getShowName());
            }else {
                mMotion_publish_proposerPopup.getRightText().setText("");
            }
        }else if(2==event.getType()){
            mSelThemeList.clear();
            // Only the map's values are used, in the map's own iteration order; the keys are
            // ignored.
            Map<String, ThemeWordsResp.ChildrenBeanX.ChildrenBean>map=(Map<String, ThemeWordsResp.ChildrenBeanX.ChildrenBean>)event.getObject();
            Set<Map.Entry<String, ThemeWordsResp.ChildrenBeanX.ChildrenBean>>entries=map.entrySet();
            for (Map.Entry<String, ThemeWordsResp.ChildrenBeanX.ChildrenBean> entry:
                entries) {
                ThemeWordsResp.ChildrenBeanX.ChildrenBean bean=entry.getValue();
                mSelThemeList.add(ChipsEntity.newBuilder().name(bean.getName(),bean).build());
            }
            themeAdapter.notifyDataSetChanged();
        }else if(3==event.getType()){
            mSelSeconderList.clear();
            List<SeconderResp.RowsBean> list=(List<SeconderResp.RowsBean>)event.getObject();
            for (SeconderResp.RowsBean bean:
                    list) {
                mSelSeconderList.add(ChipsEntity.newBuilder().name(bean.getShowName(),bean).build());
            }
            secondeAdapter.notifyDataSetChanged();
        }else if(4==event.getType()){
            mSelContractorList.clear();
            List<ContractorResp> list=(List<ContractorResp>)event.getObject();
            for (ContractorResp bean:
                    list) {
                mSelContractorList.add(ChipsEntity.newBuilder().name(bean.getName(),bean).build());
            }
            constructionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds to what is already there instead of replacing it.
     */
    @Override
    public void motionPeriodRefreshUI(List<DictResp.RowsBean> result) {
        mMotionPeriodList.addAll(result);
    }

    @OnClick({R.id.motion_publish_periodPopup, R.id.motion_publish_proposerPopup,
            R.id.motion_publish_datePopup, R.id.motion_publish_theme_wordsPopup,
            R.id.motion_publish_seconderPopup, R.id.motion_publish_constructionUnitPopup,
            R.id.motion_publish_submitTv, R.id.motion_publish_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.motion_publish_datePopup:
                // The chosen time is written straight into the popup's right-hand text in the
                // given pattern.
                TimePickerHelp.showCustomTimePicker(this, mMotion_publish_datePopup.getRightText(), null, "yyyy-MM-dd HH:mm");
                break;
            case R.id.motion_publish_constructionUnitPopup:
                Intent constructionIntent = new Intent(this, ContractorActivity.class);
                // putExtra needs a Serializable, which the ArrayList behind this field is.
                constructionIntent.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, (Serializable) mSelContractorList);
                startActivity(constructionIntent);
                break;
            case R.id.motion_publish_periodPopup:
                // Labels keep the order of mMotionPeriodList; before the presenter delivers
                // periods, this list is empty.
                List<String> opinionList = new ArrayList<>();
                for (DictResp.RowsBean bean:
                        mMotionPeriodList) {
                    opinionList.add(bean.getLabel());
                }
                TimePickerHelp.showOpinionPicker(this, opinionList, mMotion_publish_periodPopup.getRightText());
                break;
            case R.id.motion_publish_proposerPopup:
                Intent seconderIntent = new Intent(this, MotionPeopleActivity.class);
                // Passed even when null, that is, when no proposer is chosen yet.
                seconderIntent.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, mSelMotionBean);
                startActivity(seconderIntent);
                break;
            case R.id.motion_publish_seconderPopup:
                Intent seconderIntent2 = new Intent(this, SeconderActivity.class);
                seconderIntent2.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, (Serializable) mSelSeconderList);
                startActivity(seconderIntent2);
                break;
            case R.id.motion_publish_theme_wordsPopup:
                Intent themeWordsIntent = new Intent(this, SubjectTermActivity.class);
                themeWordsIntent.putExtra(MOTION_PUBLISH_SUBMIT_CHILD_PAGE_DATA, (Serializable) mSelThemeList);
                startActivity(themeWordsIntent);
                break;
            default:
                break;
        }
    }


    private void editTextLenghListener(EditText editText, final TextView textView){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, e.g. 12 characters give "12/300".
                textView.setText(s.length()+"/"+MAX_TEXT_SIZE);
            }
        });
    }

    @Override
    public MvpBasePresenter createPresenter() {
        return new MotionEditDetailsPresenter();
    }

    /**
     * The title bar's back icon takes the same exit path as the hardware back key.
     */
    private void setBackBtnClickListener() {
        ImageView title_back_iv = findViewById(R.id.title_back_iv);
        title_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitAct();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here; auto-repeat events, with a repeat
        // count above 0, fall through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtil.d("onKeyDown()");
            exitAct();
            // Returns before super.onKeyDown, so the base class never sees this press and the
            // dialog is the only way out.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出操作
     */
    private void exitAct() {
        // Finishing happens only on confirm; cancel just dismisses, leaving the form as it was.
        new ConfirmDialog.Builder(this)
                .setTitleStr("退出")
                .setMessageStr("是否退出")
                .setConfirmButton("退出", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        MotionEditDetailsActivity.this.finish();
                    }
                })
                .setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .show();
    }
}
