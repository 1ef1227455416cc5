/*
 * Shows a shuttle request form with arrival and return times, a remark for each, and a phone
 * number, and hands submission to ApplyShuttlePresenter. onCreate reads an activity id, a person
 * id and optional earlier request data from the Intent, asks the presenter for data with the two
 * ids, and pre-fills the form. The two time rows open pickers that each receive both time views,
 * so either picker can compare against the other. The contract getters expose the current form
 * values, and submitSuccess closes the screen. Touches outside the inputs hide the soft keyboard.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsEnsureCppResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.keyboard.ETFullShowUtil;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.notice.ApplyShuttleContract;
import com.solsarix.szfjzxy.ui.presenter.notice.ApplyShuttlePresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.solsarix.szfjzxy.ui.view.commui.ArrowPopupLayout;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;
import com.qd.eldanix.util.QDUtil;

/**
 * 申请摆渡车界面
 */
public class ApplyShuttleServiceActivity extends MvpActivity<IBaseView, ApplyShuttlePresenter> implements ApplyShuttleContract.View {
    /**
     * 到站时间选择
     */
    @BindView(R.id.apply_shuttle_arrivaltimePopup)
    ArrowPopupLayout apply_shuttle_arrivaltimePopup;

    /**
     * 到站备注
     */
    @BindView(R.id.apply_shuttle_arrivalremarksEt)
    ScMulrowsEditText apply_shuttle_arrivalremarksEt;

    /**
     * 返程时间选择
     */
    @BindView(R.id.apply_shuttle_returntimePopup)
    ArrowPopupLayout apply_shuttle_returntimePopup;

    /**
     * 返程备注
     */
    @BindView(R.id.apply_shuttle_returnremarksEt)
    ScMulrowsEditText apply_shuttle_returnremarksEt;

    /**
     * 手机
     */
    @BindView(R.id.apply_shuttle_phoneEt)
    EditText apply_shuttle_phoneEt;

    /**
     * Read from the Intent in onCreate and passed to getDataUsedAppComm; null when the matching
     * extra is absent.
     */
    private String mActId;
    private String mPsnId;
    /**
     * Earlier request data used to pre-fill times and remarks; null when the Intent carries no
     * such extra, and then only the phone field is filled.
     */
    private LogisticsEnsureCppResp mLogisticsEnsureCppResp;

    /**
     * Message handed to both time pickers together with both time views.
     */
    @BindString(R.string.return_time_greater_than_arrival_time)
    String return_time_greater_than_arrival_time;

    @BindView(R.id.parentContainer)
    LinearLayout mParentContainer;

    /**
     * Backs showWaitDialog and dissmisssWatiDialog, so it must exist before the presenter can call
     * either one.
     */
    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shuttle_service);
        // Fills every annotated field and click handler through
        // ApplyShuttleServiceActivity_ViewBinding. Any view field used before this line would
        // still be null.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);

        mLoadingDialogManager = new LoadingDialogManager();

        Intent intent = getIntent();
        this.mActId = intent.getStringExtra(BaseActNoticeDetailsActivity.Activity_Notice_dutyRootid);
        this.mPsnId = intent.getStringExtra(BaseActNoticeDetailsActivity.Activity_Notice_PSN_ID);
        // getSerializableExtra returns null when the key is missing, and the cast of null
        // succeeds, so setPhoneText must handle null.
        this.mLogisticsEnsureCppResp = (LogisticsEnsureCppResp) intent.getSerializableExtra("IntentKeyUtil_field_data");
        // Runs after the fields are bound, because the presenter may call back into this view.
        mPresenter.getDataUsedAppComm(mActId, mPsnId);
        setPhoneText();
        // Must run after binding, since it is given the container and all three inputs.
        ETFullShowUtil.getInstance().init(mParentContainer, apply_shuttle_arrivalremarksEt, apply_shuttle_returnremarksEt, apply_shuttle_phoneEt);
        clickEmtpyRegion();
    }

    @Override
    public ApplyShuttlePresenter createPresenter() {
        return new ApplyShuttlePresenter();
    }

    /**
     * 点击空白区域 隐藏软件盘
     */
    private void clickEmtpyRegion() {
        mParentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_DOWN, so a drag or lift does not close the keyboard again.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    QDUtil.closeKeybord(apply_shuttle_arrivalremarksEt, ApplyShuttleServiceActivity.this);
                    QDUtil.closeKeybord(apply_shuttle_returnremarksEt, ApplyShuttleServiceActivity.this);
                    QDUtil.closeKeybord(apply_shuttle_phoneEt, ApplyShuttleServiceActivity.this);
                }
                // Returning false leaves the touch unconsumed, so the container's normal handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * The phone number always comes from GlobalVariable. Times and remarks are set only when
     * earlier request data was passed in.
     */
    private void setPhoneText() {
        apply_shuttle_phoneEt.setText(GlobalVariable.getAuthcodeUserinfoMobile());
        if (mLogisticsEnsureCppResp != null) {
            apply_shuttle_arrivaltimePopup.getRightText().setText(mLogisticsEnsureCppResp.getComeTrfTime());
            apply_shuttle_arrivalremarksEt.fillText(mLogisticsEnsureCppResp.getComeRemarks());

            apply_shuttle_returntimePopup.getRightText().setText(mLogisticsEnsureCppResp.getToTrfTime());
            apply_shuttle_returnremarksEt.fillText(mLogisticsEnsureCppResp.getToRemarks());
        }
    }

    @OnClick({R.id.apply_shuttle_arrivaltimePopup, R.id.apply_shuttle_returntimePopup, R.id.apply_shuttle_submitTv, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_shuttle_arrivaltimePopup:
                // Both pickers get the arrival and return views plus the same message, which lets
                // the chosen time be checked against the other one. The pattern gives 24-hour
                // time, for example 08:30.
                TimePickerHelp.showBeginTimePicker(this, apply_shuttle_arrivaltimePopup.getRightText(), apply_shuttle_returntimePopup.getRightText(), return_time_greater_than_arrival_time,
                        null, "yyyy-MM-dd HH:mm");
                break;
            case R.id.apply_shuttle_returntimePopup:
                TimePickerHelp.showEndTimePicker(this, apply_shuttle_arrivaltimePopup.getRightText(), apply_shuttle_returntimePopup.getRightText(), return_time_greater_than_arrival_time,
                        null, "yyyy-MM-dd HH:mm");
                break;
            case R.id.apply_shuttle_submitTv:
                // Takes no arguments; the form values are available to the presenter through the
                // getters below.
                mPresenter.applyShuttleSubmit();
                break;
            case R.id.title_back_iv:

                // Leaving needs confirmation. Only the confirm button calls finish, and the cancel
                // listener does nothing.
                new ConfirmDialog.Builder(this)
                        .setTitleStr("退出")
                        .setMessageStr("是否退出")
                        .setConfirmButton("退出", new ConfirmDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        }).setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                        .show();
                break;
        }
    }


    @Override
    public void submitSuccess() {
        // Closes the form with no further screen; the only trace of success is the debug log.
        LogUtil.d("提交成功");
        finish();
    }


    @Override
    public String getApply_shuttle_arrivaltime() {
        return apply_shuttle_arrivaltimePopup.getRightTextStr();
    }

    @Override
    public String getApply_shuttle_arrivalremarks() {
        return apply_shuttle_arrivalremarksEt.getText().toString();
    }

    @Override
    public String getApply_shuttle_returntime() {
        return apply_shuttle_returntimePopup.getRightTextStr();
    }

    @Override
    public String getApply_shuttle_returnremarks() {
        return apply_shuttle_returnremarksEt.getText().toString();
    }

    @Override
    public String getApply_shuttle_phone() {
        return apply_shuttle_phoneEt.getText().toString();
    }

    @Override
    public void showWaitDialog(String message) {
        mLoadingDialogManager.showWaitDialog(message);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

    /**
     * Activity.onTouchEvent runs only for touches no view consumed. When a view has focus, it
     * hides the keyboard and returns that call's result, so super is skipped in that case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
