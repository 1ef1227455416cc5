/*
 * Shows one person's duty score for one session: a total score, a rank and a list of assessment
 * categories that open detail screens. onCreate registers with EventBus, binds views, builds the
 * presenter, sets up the views and then either uses the time list passed in or asks the presenter
 * for it. Once a time list is known, fillFiledValue settles the session id and year, and
 * requestData issues two header requests plus a list request. Results return through the contract
 * callbacks topInfoUI and dataRefreshUI, which fill the views and the three rank scores later
 * handed to the chat screen. A session-change event clears the header and reissues the same three
 * requests.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoTopInfo;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.event.resumption.EventOrgSessionId;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NumberUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ResumptionScoreInfoListAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionScoreInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.NumberAnimTextView;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 履职得分
 */
@Route(path = "/home/ResumptionScoreInfoActivity")
public class ResumptionScoreInfoActivity extends BaseActivity implements ResumptionScoreInfoContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    private Unbinder unbinder;
    @BindView(R.id.resumption_score_info_time_tv)
    TextView resumptionScoreInfoTimeTv;
    @BindView(R.id.resumption_score_info_score_tv)
    NumberAnimTextView resumptionScoreInfoScoreTv;
    @BindView(R.id.resumption_score_info_rank_tv)
    TextView resumptionScoreInfoRankTv;
    @BindView(R.id.resumption_score_info_look_info_tv)
    TextView lookInfoTv;
    @BindView(R.id.resumption_score_info_rv)
    RecyclerView mRecyclerView;
    private ResumptionScoreInfoListAdapter adapter;
    private ResumptionScoreInfoPresenter presenter;
    @BindView(R.id.resumption_score_info_advice_layout)
    RelativeLayout adviceLayout;
    @BindView(R.id.resumption_score_info_year_report_tv)
    TextView reportTv;

    /**
     * When non-empty, fillFiledValue picks the time-list row whose year equals this value instead
     * of the row flagged as current.
     */
    @Autowired
    String NDLZBG = "";
    /**
     * When true, the info link, advice layout and report link are hidden, and list-item and chat
     * clicks do nothing.
     */
    @Autowired
    Boolean isHB = false;
    @Autowired
    String orgSessionId = "";
    @Autowired
    String snYear = "";

    @Autowired
    String psnId = "";

    /**
     * When supplied by the caller, initData uses it directly instead of asking the presenter for
     * the time list.
     */
    @Autowired
    ResumptionTimeResp resumptionTimeResp = null;

    private List<ResumptionScoreInfoListResp> data = new ArrayList();
    /**
     * Filled from the "score" header result, reset to 0 on a session change, and passed unchanged
     * to the chat screen.
     */
    private Double rankDutyscore1 = 0d, rankDutyscore2 = 0d, rankTotalScore = 0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_resumption_score_info);
        //初始化状态栏
        setImmersionStatus(false, 0f);
        // Binding must precede initView and initData, which read the bound views; the presenter
        // must exist before initData calls it.
        unbinder = ButterKnife.bind(this);
        presenter = new ResumptionScoreInfoPresenter(this);
        initView();
        initData();
    }

    //初始化view
    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.committee_resumption);
        if (isHB) {
            lookInfoTv.setVisibility(View.GONE);
            adviceLayout.setVisibility(View.GONE);
            reportTv.setVisibility(View.GONE);
        }
        if (IdentityHelp.isOfficeStaff()) {
            lookInfoTv.setText("基础信息与政治思想表现情况");
        } else {

            // Values other than "1" and "2" leave the label text set in the layout.
            switch (GlobalVariable.getAuthcodeUserPsnCmtlevel()) {
                case "1":
                    lookInfoTv.setText("查看我的基础信息");
                    break;
                case "2":
                    lookInfoTv.setText("基础信息与政治思想表现情况");
                    break;
            }
        }
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        initAdapter();
    }

    //初始化数据
    private void initData() {
        //上个界面，已经获取到了时间参数，直接使用不用在请求一次
        if (resumptionTimeResp != null) {
            // fillFiledValue runs first because it may replace orgSessionId, which every request
            // in requestData uses.
            fillFiledValue();
            requestData();
        } else {
            presenter.timePickData();
        }
    }

    private void fillFiledValue() {
        // If a session id or year was passed in and NDLZBG is empty, the passed year is shown as
        // is; for example orgSessionId "S1", snYear "2022", NDLZBG "" shows "2022". Otherwise the
        // rows are scanned for the default one.
        if (!(MyStringUtils.isBlank(orgSessionId) && MyStringUtils.isBlank(snYear)) && TextUtils.isEmpty(NDLZBG)) {
            resumptionScoreInfoTimeTv.setText(snYear);
        } else {
            if (resumptionTimeResp != null && resumptionTimeResp.getRows() != null) {
                // The loop does not stop at a match, so the last matching row wins; with no match,
                // orgSessionId, snYear and the time text keep their earlier values.
                for (ResumptionTimeResp.RowsBean rowsBean : resumptionTimeResp.getRows()) {
                    if (isDefault(rowsBean)) {
                        orgSessionId = rowsBean.getOrgSessId();
                        snYear = rowsBean.getSnYear();
                        resumptionScoreInfoTimeTv.setText(rowsBean.getSnYear());
                    }
                }
            }
        }
    }

    /**
     * True for the row whose year equals NDLZBG when that is set, otherwise for the row whose
     * current flag is "1".
     */
    private boolean isDefault(ResumptionTimeResp.RowsBean rowsBean) {
        if (!TextUtils.isEmpty(NDLZBG)) {
            if (NDLZBG.equals(rowsBean.getSnYear())) {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(NDLZBG) && rowsBean.getSnIscur().equals("1")) {
                return true;
            }
        }
        return false;
    }

    private void requestData() {
        // topInfoUI switches on these same two type strings to decide whether a result fills the
        // score or the rank.
        presenter.getTopInfo(psnId, orgSessionId, "score");
        presenter.getTopInfo(psnId, orgSessionId, "rank");
        presenter.getRvList(psnId, orgSessionId);
    }

    @Override
    public void dataRefreshUI(ResumptionTimeResp timeList) {
        resumptionTimeResp = timeList;
        fillFiledValue();
        requestData();
    }

    //初始化recyclerview的adapter
    private void initAdapter() {
        // The adapter holds this same list instance; dataRefreshUI clears it in place, so the
        // field must not be reassigned.
        adapter = new ResumptionScoreInfoListAdapter(data);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isHB) {
                    return;
                }
                // "2", "3" and "4" open the matching detail screen with the person, category and
                // session; only "4" also passes the category score. Any other non-empty value does
                // nothing.
                String showGroup = data.get(position).getShowGroup();
                if (TextUtils.isEmpty(showGroup)) {
                    ToastUtils.toastShortCenterMsg("报告排版缺失");
                    return;
                }
                switch (showGroup) {
                    case "2":
                        ARouter.getInstance().build("/home/ResumptionScoreItem2Activity")
                                .withString("psnId", psnId)
                                .withString("titleTv", data.get(position).getDutyAssessTypeName())
                                .withString("dutyAssessTypeId", data.get(position).getDutyAssessTypeId())
                                .withString("orgSessionId", orgSessionId)
                                .navigation();
                        break;
                    case "3":
                        ARouter.getInstance().build("/home/ResumptionScoreItem3Activity")
                                .withString("psnId", psnId)
                                .withString("titleTv", data.get(position).getDutyAssessTypeName())
                                .withString("dutyAssessTypeId", data.get(position).getDutyAssessTypeId())
                                .withString("orgSessionId", orgSessionId)
                                .navigation();
                        break;
                    case "4":
                        ARouter.getInstance().build("/home/ResumptionScoreItem4Activity")
                                .withString("psnId", psnId)
                                .withString("titleTv", data.get(position).getDutyAssessTypeName())
                                .withString("dutyAssessTypeId", data.get(position).getDutyAssessTypeId())
                                .withDouble("score", data.get(position).getDutyScore())
                                .withString("orgSessionId", orgSessionId)
                                .navigation();

                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate so the bus stops holding and calling this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv, R.id.resumption_score_info_look_info_tv, R.id.resumption_score_info_time_layout, R.id.resumption_score_info_advice_layout, R.id.resumption_score_info_year_report_tv, R.id.resumption_score_info_chat_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.resumption_score_info_look_info_tv:
                //查看基础信息
                ARouter.getInstance().build("/home/ResumptionMyInfoActivity")
                        .withString("orgSessionId", orgSessionId)
                        .withString("psnId", psnId)
                        .navigation();
                break;
            case R.id.resumption_score_info_time_layout:
                // The picker opens only once a time list is available; before that the tap is
                // ignored.
                if (resumptionTimeResp != null && resumptionTimeResp.getRows() != null) {
                    TimePickerHelp.showOpinionPickerOrgSessionId(this, resumptionTimeResp.getRows(), resumptionScoreInfoTimeTv);
                }
                break;
            case R.id.resumption_score_info_advice_layout:
                ARouter.getInstance().build("/home/ResumptionAdviceActivity")
                        .withString("orgSessionId", orgSessionId)
                        .withString("psnId", psnId)
                        .navigation();
                break;
            case R.id.resumption_score_info_year_report_tv:
                ARouter.getInstance().build("/home/CommonWebActivity")
                        .withString("title", "年度履职报告")
                        .withString("url", Constants.KURLCppDomain + "/a/api/record/dutyScore/assessReportHtml" +
                                "?accessToken=" + GlobalVariable.getLoginAccessToken() +
                                "&psnId=" + psnId +
                                "&sessionId=" + orgSessionId)
                        .navigation();
                break;
            case R.id.resumption_score_info_chat_layout:
                if (isHB) {
                    return;
                }
                ARouter.getInstance().build("/home/ResumptionChatActivity")
                        .withDouble("rankTotalScore", rankTotalScore)
                        .withDouble("rankDutyscore1", rankDutyscore1)
                        .withDouble("rankDutyscore2", rankDutyscore2)
                        .navigation();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOrgSessionId(EventOrgSessionId eventOrgSessionId) {
        // Events without a session id are ignored; snYear and the shown time text are not changed
        // here.
        if (eventOrgSessionId != null && eventOrgSessionId.getOrgSessionId() != null) {
            orgSessionId = eventOrgSessionId.getOrgSessionId();
            // The header goes back to placeholders so old values are not shown while the new
            // session's results load.
            resumptionScoreInfoScoreTv.setText("0");
            resumptionScoreInfoRankTv.setText("--/--");
            rankTotalScore = 0d;
            rankDutyscore1 = 0d;
            rankDutyscore2 = 0d;
            presenter.getTopInfo(psnId, orgSessionId, "score");
            presenter.getTopInfo(psnId, orgSessionId, "rank");
            presenter.getRvList(psnId, orgSessionId);
        }
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }


    @Override
    public String getDistinction() {
        return resumptionScoreInfoTimeTv.getText().toString();
    }

    @Override
    public void topInfoUI(ResumptionScoreInfoTopInfo data, String type) {
        switch (type) {
            case "score":
                if (data != null) {
                    try {
                        // A null score shows "0"; a formatting exception is printed and skipped,
                        // and the fields below are still updated.
                        resumptionScoreInfoScoreTv.setNumberString(data.getRankScore() == null ? "0" : NumberUtil.doubleTrans(data.getRankScore()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rankTotalScore = data.getRankScore() == null ? 0d : data.getRankScore();
                    rankDutyscore1 = data.getRankDutyscore1() == null ? 0d : data.getRankDutyscore1();
                    rankDutyscore2 = data.getRankDutyscore2() == null ? 0d : data.getRankDutyscore2();
                    if (MyStringUtils.isNotBlank(data.getPsnName()) && null != commonTitleTv) {
                        // For a name "A" the title becomes "A-委员履职".
                        commonTitleTv.setText(new StringBuffer().append(data.getPsnName()).append("-").append("委员履职").toString());
                    }
                }
                break;
            case "rank":
                if (data != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (data.getRankRank() != null && data.getTotalMan() != null) {
                        // For rank 3 of 50 members this shows "3/50"; if either part is null the
                        // placeholder is shown instead.
                        stringBuffer.append(data.getRankRank()).append("/").append(data.getTotalMan());
                        resumptionScoreInfoRankTv.setText(stringBuffer.toString());
                    } else {
                        resumptionScoreInfoRankTv.setText("--/--");
                    }
                }
                break;
        }
    }

    @Override
    public void dataRefreshUI(List<ResumptionScoreInfoListResp> respBeans) {
        // Clearing first makes a repeated call replace the list rather than append; the notify is
        // needed because the shared list was emptied behind the adapter's back.
        data.clear();
        adapter.notifyDataSetChanged();
        adapter.addData(respBeans);
    }

}
