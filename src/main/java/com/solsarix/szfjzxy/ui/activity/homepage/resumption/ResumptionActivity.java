/*
 * Shows the member duty menu: six rows built from icon, title and description resources, each
 * opening a screen or starting a download. onCreate binds the views and fills the rows, then
 * creates the presenter. It requests the year list and the assessment standard, and for office
 * staff the score-look flag. Replies arrive through ScoreLookRefreshUI and through presenter
 * fields that the click handler reads later. Several rows refuse users for whom
 * IdentityHelp.isOCPPCCmember is true and show a no-permission dialog instead. The two assessment
 * rows share a click lock that MyHandler releases 800 ms after each accepted click.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.addressbook.CommitteeAddrBookActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessstandard.ScoreStandardActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionPresenter;
import com.solsarix.szfjzxy.ui.view.dialog.TipsDialogUtils;

/**
 * 政协委员履职页面
 */

@Route(path = "/home/ResumptionActivity")
public class ResumptionActivity extends BaseActivity implements ResumptionContract.View {
    private Unbinder unbinder;
    private ResumptionPresenter presenter;
    private boolean isALL = true;
    private Handler mHandler = new MyHandler();
    /**
     * Click lock for the two assessment rows. It is static, so every instance of this activity
     * shares it.
     */
    private static boolean isCanCLick;
    private static final int MSG_WHAT_START = 110;
    /**
     * Time in milliseconds the lock is held before MyHandler frees the assessment rows again.
     */
    private final long mIntervalMillis = 800;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.address_book_layout)
    RelativeLayout addressBookLayout;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.score_layout)
    RelativeLayout scoreLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption);
        setImmersionStatus(false, 0);
        // Binding comes before initView, which uses the bound statusView, commonTitleTv and
        // layouts.
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter is created after the rows are filled, so no reply can reach rows that are
        // not set up yet.
        presenter = new ResumptionPresenter(this);
        presenter.timePickData();///获取年度时间集合
        // Only office staff ask whether scores may be viewed; the reply arrives in
        // ScoreLookRefreshUI.
        if (IdentityHelp.isOfficeStaff()) {
            presenter.getScoreLook();// 是否观看
        }
        presenter.getAssessmentStandard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen frees the lock at once and drops any pending release message.
        isCanCLick = true;
        mHandler.removeMessages(MSG_WHAT_START);
    }

    private void initView() {
        setStatusView2(statusView, Color.parseColor("#015293"));
        commonTitleTv.setText(R.string.committee_resumption);
        fillAllLine();
    }

    private void fillAllLine() {
        fillLine(R.id.score_layout, R.drawable.resumption_score_icon, R.string.resumption_score,
                R.string.resumption_tv1);
        fillLine(R.id.record_layout, R.drawable.resumption_record_icon, R.string.resumption_record,
                R.string.resumption_tv2);
        fillLine(R.id.event_manage_layout, R.drawable.resumption_event_manage_icon, R.string.event_manage,
                R.string.resumption_tv3);
        fillLine(R.id.address_book_layout, R.drawable.resumption_address_book_icon, R.string.address_book,
                R.string.resumption_tv4);
        fillLine(R.id.assessment_method_layout, R.drawable.resumption_assessment_method_icon,
                R.string.assessment_method, R.string.resumption_tv5);
        fillLine(R.id.assessment_standard_layout, R.drawable.resumption_assessment_standard_icon,
                R.string.assessment_standard, R.string.resumption_tv6);

        // 地址薄显示是
        if (!isALL) {
            addressBookLayout.setVisibility(View.GONE);
        }

        // 政协办的人隐藏显示委员履职上报分数的
        if (IdentityHelp.isOfficeStaff()) {
            scoreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void ScoreLookRefreshUI(String orgSessionId) {

        // Office staff get the score row back only if GlobalVariable.lookResumptionList accepts
        // this session id; fillAllLine hid the row for them.
        if (IdentityHelp.isOfficeStaff()) {
            if (GlobalVariable.lookResumptionList(orgSessionId)) {
                scoreLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every user and after the visibility check, so the check sees the stored value
        // from before this refresh.
        GlobalVariable.refreshResumptionScoreLook(orgSessionId);
    }
    /**
     * Every row layout uses the same child ids, so one lookup pattern fills all six rows. id must
     * name a view in this layout, or findViewById returns null and the next lookup throws.
     */
    private void fillLine(int id, int icon, int title, int des) {
        View view = findViewById(id);
        ImageView iconIv = view.findViewById(R.id.committee_resumption_icon_iv);
        iconIv.setImageDrawable(getResources().getDrawable(icon));

        TextView tv1 = view.findViewById(R.id.committee_resumption_tv1);
        tv1.setText(title);

        TextView tv2 = view.findViewById(R.id.committee_resumption_tv2);
        tv2.setText(des);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops a pending release message so that none is handled after the screen is gone.
        mHandler.removeMessages(MSG_WHAT_START);
    }

    @OnClick({R.id.score_layout, R.id.record_layout, R.id.event_manage_layout,
            R.id.address_book_layout, R.id.assessment_method_layout, R.id.assessment_standard_layout,
            R.id.common_back_iv, R.id.resumption_fill_report_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Score row: blocked for isOCPPCCmember users. Office staff go to the score list.
            // Everyone else goes to the score detail with empty session, year and person ids, isHB
            // false, and the presenter's year list.
            case R.id.score_layout://委员履职上报分数
                // 不予显示内容
                if (IdentityHelp.isOCPPCCmember()) {
                    TipsDialogUtils.showDialog(this, "无权限", false);
                    return;
                }

                if (IdentityHelp.isOfficeStaff()) {// 政协办人员
                    ARouter.getInstance().build("/home/ResumptionScoreActivity").navigation();//正常人员操作
                }
                else {// 政协委员
                    ARouter.getInstance().build("/home/ResumptionScoreInfoActivity").withBoolean("isHB", false)
                            .withString("orgSessionId", "").withString("snYear", "").withString("psnId", "")
                            .withParcelable("timeList", presenter.timeResp).navigation();//正常人员操作
                }

                break;
            // The record row and the fill-report button use the same permission check, then route
            // by path.
            case R.id.record_layout://委员履职纪实
                // 不予显示内容
                if (IdentityHelp.isOCPPCCmember()) {
                    TipsDialogUtils.showDialog(this, "无权限", false);
                    return;
                }

                ARouter.getInstance().build("/home/ResumptionRecordActivity").navigation();
                break;
            case R.id.resumption_fill_report_tv://填报纪实Activity
                // 不予显示内容
                if (IdentityHelp.isOCPPCCmember()) {
                    TipsDialogUtils.showDialog(this, "无权限", false);
                    return;
                }

                ARouter.getInstance().build("/home/ResumptionRecordEditActivity").navigation();
                break;
            // Activity management has no permission check and opens for every user.
            case R.id.event_manage_layout://活动管理
                intent = new Intent(this, MyPerformActActivity.class);
                startActivity(intent);
                break;
            case R.id.address_book_layout://通讯录
                // 不予显示内容
                if (IdentityHelp.isOCPPCCmember()) {
                    TipsDialogUtils.showDialog(this, "无权限", false);
                    return;
                }

                intent = new Intent(this, CommitteeAddrBookActivity.class);
                startActivity(intent);
                break;
            case R.id.assessment_method_layout://委员履职考核方法
                // Ignored until the presenter holds a standard with HTML data and the lock is
                // free.
                if (presenter.mAssessmentStandardResp == null || TextUtils.isEmpty(presenter.mAssessmentStandardResp.getHtmlData()) || !isCanCLick) {
                    return;
                }
                // The lock is taken here and released by MyHandler after mIntervalMillis. For
                // example, a second tap 300 ms later returns early, and one at 900 ms goes
                // through.
                isCanCLick = false;
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);

                FileDownloaderUtils.downLoadFile(presenter.mAssessmentStandardResp.getHtmlData(), "委员履职考核方法", this);// 进行下载

                break;
            case R.id.assessment_standard_layout://委员履职计分标准
                if (presenter.mAssessmentStandardResp == null || TextUtils.isEmpty(presenter.mAssessmentStandardResp.getFileUrl()) || !isCanCLick) {
                    return;
                }

                isCanCLick = false;
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);

                // A file URL is downloaded and an image URL opens ScoreStandardActivity. If
                // neither flag is set, nothing opens but the lock is still taken.
                if (presenter.mAssessmentStandardResp.isFile()) {
                    FileDownloaderUtils.downLoadFile(presenter.mAssessmentStandardResp.getFileUrl(), "计分标准", this);
                }
                else if (presenter.mAssessmentStandardResp.isImage()) {
                    ScoreStandardActivity.startSelfAct(this, presenter.mAssessmentStandardResp.getFileUrl());
                }
                break;
            case R.id.common_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The handler is a static nested class, so it keeps no reference to the activity and only
     * touches the static lock. It is created on the main thread with the activity, so its messages
     * run there.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            // Other message codes are ignored.
            if (message.what == MSG_WHAT_START) {
                isCanCLick = true;
            }
        }
    }
}
