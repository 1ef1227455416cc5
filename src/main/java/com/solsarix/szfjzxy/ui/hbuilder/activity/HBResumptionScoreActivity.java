/*
 * Shows a paged, pull-to-refresh list of resumption score rows with a filter panel that narrows
 * it. onCreate binds the views and creates the presenter with this activity as its view. It then
 * asks the presenter for the time and distinction picker data and requests page 1. The presenter
 * calls back through the View methods: it reads the filter values from the getters and delivers
 * rows to dataRefreshUI. The activity owns pageNo and the data list the adapter shows; pageNo goes
 * back to 1 on refresh, filter commit or reset, and goes up by one on each load-more. The filter
 * panel and the top card swap visibility, and the back key closes the panel before it closes the
 * screen.
 */
package com.solsarix.szfjzxy.ui.hbuilder.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ResumptionScoreRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionScorePresenter;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HBResumptionScoreActivity extends BaseActivity implements ResumptionScoreContract.View {

    @BindView(R.id.common_status_view)
    View statusView; //顶部电量状态栏

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.resumption_score_top_cv)
    CardView cardView;

    @BindView(R.id.resumption_score_sw)
    SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.resumption_score_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.dialog_score_layout)
    CatchRelativeLayout dialogLatyout;

    @BindView(R.id.dialog_score_choose_time_tv)
    TextView timeTv;

    @BindView(R.id.dialog_score_choose_name_et)
    EditText nameEt;

    @BindView(R.id.dialog_score_choose_distinction_tv)
    TextView distinctionTv;

    @BindView(R.id.dialog_score_choose_score_et)
    TextView scoreEt;

    @BindView(R.id.dialog_score_choose_big_tv)
    TextView bigTv;

    /**
     * Read from the intent extra in onCreate, false when absent; when true, initView hides the
     * distinction filter, and the presenter can read it through isHbuilderOpen().
     */
    private boolean isHbuilderOpen = false;

    private ResumptionScoreRvAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initAdapter, so dataRefreshUI changes it
     * in place and then notifies; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<ResumptionScoreListResp.RowsBean> data = new ArrayList<>();
    private  ResumptionScorePresenter mResumptionScorePresenter;
    private Unbinder unbinder;
    /**
     * Every request asks for 10 rows; pageNo is the last page requested and starts at 1.
     */
    private int pageSize = 10;
    private int pageNo = 1;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled. Returning true consumes it, so super
        // does not also finish. With the panel open, the first back hides it and shows the card
        // again, and a second back finishes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && KeyEvent.KEYCODE_BACK == keyCode) {
            // The null checks matter because unbind in onDestroy sets the bound fields to null.
            if (dialogLatyout != null && dialogLatyout.getVisibility() == View.VISIBLE) {
                dialogLatyout.setVisibility(View.GONE);
                if (cardView != null){
                    cardView.setVisibility(View.VISIBLE);
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_score);
        setImmersionStatus(true,0.0F);
        // Bound fields are null until this runs, so it must come before initView and before any
        // callback that touches a view; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Read before initView, which depends on the flag.
        isHbuilderOpen = getIntent().getBooleanExtra("IntentKeyUtil_field_t_data",false);
        initView();
        // Created before initAdapter and the requests below, since the load-more listener and
        // every request go through it.
        mResumptionScorePresenter = new ResumptionScorePresenter(this);
        initSmartRecycleView(mSwipeRefreshLayout,mRecyclerView);
        initAdapter();
        mResumptionScorePresenter.timePickData();
        mResumptionScorePresenter.distinctionPickData();
        // Page 1 is passed directly; pageNo already holds 1 at this point.
        mResumptionScorePresenter.refreshDara(1,pageSize);
    }


    private void initAdapter(){
        adapter = new ResumptionScoreRvAdapter(data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after a refresh (pageNo 1) the first
                // load-more asks for page 2, the next for page 3, and so on.
                pageNo++;
                mResumptionScorePresenter.loadMoreData(pageNo,pageSize);
            }
        },mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看隐私
                if (IdentityHelp.isOfficeStaff()){
                    toScoreInfoActivity(position);
                }else{
                    if (data.get(position).getPsnId().equals(GlobalVariable.getAuthcodeUserPsId())){
                        toScoreInfoActivity(position);
                    }else{
                        showMyToast("暂无查看权限");
                    }
                }
            }
        });
    }

    private void toScoreInfoActivity(int position){
        // Opens the detail route with the clicked row's session id, year and person id, isHB set
        // to true, and the presenter's timeResp passed as a parcelable.
        ARouter.getInstance()
                .build("/home/ResumptionScoreInfoActivity")
                .withBoolean("isHB",true)
                .withString("orgSessionId", data.get(position).getOrgSessionId())
                .withString("snYear", data.get(position).getSnYear())
                .withString("psnId", data.get(position).getPsnId())
                .withParcelable("timeList", mResumptionScorePresenter.timeResp)
                .navigation();
    }



    private void initView(){
        setStatusViewR(statusView , Color.parseColor("#015293"));
        commonTitleTv.setText(R.string.resumption_score);
        if (isHbuilderOpen){
            distinctionTv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setEmptyView() {
        // Guards a presenter callback that arrives before initAdapter has created the adapter.
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }


    @OnClick({R.id.common_back_iv,R.id.resumption_score_choose_layout,R.id.dialog_score_choose_reset_tv,R.id.dialog_score_choose_commit_tv,R.id.dialog_score_choose_time_tv,R.id.dialog_score_choose_distinction_tv,R.id.dialog_score_choose_big_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.common_back_iv:
                finish();
                break;
            // Opening the panel makes the card INVISIBLE, which keeps its layout space; closing it
            // makes the card VISIBLE again.
            case R.id.resumption_score_choose_layout:
                dialogLatyout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.INVISIBLE);
                break;
            // Reset empties all five filter fields before requesting page 1, so each getter
            // returns null when the presenter reads the filters.
            case R.id.dialog_score_choose_reset_tv:
                dialogLatyout.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                timeTv.setText(null);
                nameEt.setText(null);
                distinctionTv.setText(null);
                scoreEt.setText(null);
                bigTv.setText(null);
                pageNo = 1;
                mResumptionScorePresenter.setSelectData(1,pageSize);
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            // Commit keeps whatever the fields hold and restarts from page 1 with those values.
            case R.id.dialog_score_choose_commit_tv:
                dialogLatyout.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                pageNo = 1;
                mResumptionScorePresenter.setSelectData(1,pageSize);
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.dialog_score_choose_time_tv:
                // The soft keyboard is hidden before a picker opens, so it does not cover the
                // picker.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                mResumptionScorePresenter.showTimePick();
                break;
            case R.id.dialog_score_choose_distinction_tv:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                mResumptionScorePresenter.showDistinctionPick();
                break;
            case R.id.dialog_score_choose_big_tv:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // Unlike the time and distinction lists, which onCreate requests up front, the
                // score picker data is requested only when this view is clicked.
                mResumptionScorePresenter.scorePickData();
                break;
            default:
                break;
        }
    }

    //展示时间选择器
    @Override
    public void showTimePick(List<String> list) {
        // Each show*Pick callback passes its list together with one filter TextView; that view's
        // text is what the matching getter later returns.
        TimePickerHelp.showOpinionPicker(this, list, timeTv);
    }

    @Override
    public void showDistinctionPick(List<String> list) {
        TimePickerHelp.showOpinionPicker(this, list, distinctionTv);
    }

    @Override
    public void showScorePick(List<String> list) {
        TimePickerHelp.showOpinionPicker(this, list, bigTv);
    }


    @Override
    public void dataRefreshUI(ResumptionScoreListResp resumptionScoreListResp,Integer page) {
        // Page 1 replaces the list and any later page appends to it. For example, page 1 with 10
        // rows gives 10, page 2 with 10 more gives 20, and a refresh clears back to the new page
        // 1.
        if (page == 1){
            this.data.clear();
        }
        this.data.addAll(resumptionScoreListResp.getRows());
        adapter.notifyDataSetChanged();
        // Ends the adapter's loading state so the next scroll to the bottom can trigger another
        // load-more.
        adapter.loadMoreComplete();

    }

    @Override
    public int getRecyclerViewSize() {
         // The adapter holds the same list as data, so this equals data.size().
         return adapter.getData().size();
    }

    @Override
    public String getTime() {
        // Empty text becomes null, so an unset filter reads as null. For example, "" gives null
        // and "2021" gives "2021"; " " stays " " because isEmpty checks only the length.
        return TextUtils.isEmpty(timeTv.getText().toString())?null:timeTv.getText().toString();
    }

    @Override
    public String getPsdName() {
        return TextUtils.isEmpty(nameEt.getText().toString())?null:nameEt.getText().toString();
    }

    @Override
    public String getDintiction() {
        return TextUtils.isEmpty(distinctionTv.getText().toString())?null:distinctionTv.getText().toString();
    }

    @Override
    public String getScore() {
        return TextUtils.isEmpty(scoreEt.getText().toString())?null:scoreEt.getText().toString();
    }

    @Override
    public String getBigType() {
        return TextUtils.isEmpty(bigTv.getText().toString())?null:bigTv.getText().toString();
    }

    @Override
    public boolean isHbuilderOpen() {
        return isHbuilderOpen;
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }


    @Override
    public void loadOver() {
        // Posted to the RecyclerView's queue so it runs after the current layout pass;
        // loadMoreEnd(false) stops further load-more calls and keeps the end footer visible.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The 60 000 ms delay only sets a fallback close for the refresh header;
        // dissmisssWatiDialog closes it as soon as loading finishes.
        mSwipeRefreshLayout.finishRefresh(60*1000);
        pageNo = 1;
        mResumptionScorePresenter.refreshDara(1,pageSize);
    }

    @Override
    public void showWaitDialog(String wait) {
        // The wait text is ignored; the base progress indicator is shown instead.
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Also closes the pull-to-refresh header; the null check covers a call that arrives after
        // unbind.
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.finishRefresh();
        }
    }

}
