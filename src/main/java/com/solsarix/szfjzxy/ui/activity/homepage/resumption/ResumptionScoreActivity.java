/*
 * Shows a paged, filterable list of resumption score rows, with a filter panel that overlays the
 * summary card. The activity acts as the view for ResumptionScorePresenter: it asks the presenter
 * for picker data and pages, and the presenter calls back into dataRefreshUI, loadOver,
 * dataLoadFinsh and the wait-dialog methods. It reads filter values from its text fields through
 * getters that turn blank text into null. The fields pageNo, pageSize and data are shared between
 * the refresh, load-more and filter paths. Any change that resets the filters must also reset
 * pageNo to 1, as the reset and commit handlers do.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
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

/**
 * Other screens open this activity through ARouter by this path, which also lets the companion
 * injector fill isScoreRank.
 */
@Route(path = "/home/ResumptionScoreActivity")
public class ResumptionScoreActivity extends BaseActivity implements ResumptionScoreContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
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
    @BindView(R.id.dialog_score_choose_big_tv)
    TextView bigTv;
    @BindView(R.id.dialog_score_choose_score_et)
    TextView scoreEt;

    private Unbinder unbinder;
    /**
     * Read from the Intent in onCreate and reported to the presenter only through
     * isHbuilderOpen().
     */
    private boolean isHbuilderOpen = false;

    // 3.成绩排行 为true
    Boolean isScoreRank = false;

    private ResumptionScorePresenter mResumptionScorePresenter;
    /**
     * Backing list for the adapter; it is mutated in place, so the adapter sees every clear and
     * append without being given a new list.
     */
    private List<ResumptionScoreListResp.RowsBean> data = new ArrayList<>();
    private ResumptionScoreRvAdapter adapter;
    /**
     * Each request asks for 40 rows, and pageNo is the 1-based page the next response belongs to.
     */
    private int pageSize = 40;
    private int pageNo = 1;

    /**
     * The back key closes the filter panel first and only finishes the activity when the panel is
     * not showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // A null panel (after unbind) counts as hidden, so back still finishes instead of
                // throwing.
                if (null == dialogLatyout || View.VISIBLE != dialogLatyout.getVisibility()) {
                    finish();
                } else {
                    dialogLatyout.setVisibility(View.GONE);
                    if (null != cardView) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                }
                // Consuming the key stops super.onKeyDown from also handling back and finishing
                // while the panel is being closed.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resumption_score);
        setImmersionStatus(false, 0);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        isHbuilderOpen = intent.getBooleanExtra("IntentKeyUtil_field_t_data", false);

        // The order matters: views are bound above, the presenter is created before initAdapter's
        // listeners can use it, and the adapter exists before the first page arrives in
        // dataRefreshUI.
        initView();
        mResumptionScorePresenter = new ResumptionScorePresenter(this);
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
        // Loads the year and course-type picker lists up front, so the filter panel's pickers have
        // data when tapped.
        mResumptionScorePresenter.timePickData();
        mResumptionScorePresenter.distinctionPickData();

        // Shows the refresh indicator and requests page 1 with the current pageSize.
        mSwipeRefreshLayout.autoRefresh();
        mResumptionScorePresenter.refreshDara(pageNo, pageSize);
    }

    private void initAdapter() {
        adapter = new ResumptionScoreRvAdapter(data);
        // With no item animator, rows appear at once as pages are appended.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo moves to the next page before the request, so dataRefreshUI receives, for
                // example, 2 and appends rows 41 to 80 rather than clearing.
                pageNo++;
                mResumptionScorePresenter.loadMoreData(pageNo, pageSize);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 成绩排行（点击无反应）
                if(isScoreRank) {
                    // Score-rank mode has no detail screen, so the click is ignored.
                    return;
                }
                // Sends the clicked row's session, year and person ids plus the presenter's year
                // list to the detail screen; position indexes data, the same list the adapter
                // shows.
                ARouter.getInstance()
                        .build("/home/ResumptionScoreInfoActivity")
                        .withBoolean("isHB", false)
                        .withString("orgSessionId", data.get(position).getOrgSessionId())
                        .withString("snYear", data.get(position).getSnYear())
                        .withString("psnId", data.get(position).getPsnId())
                        .withParcelable("timeList", mResumptionScorePresenter.timeResp)
                        .navigation();
            }
        });

    }

    private void initView() {
        setStatusViewR(statusView, Color.parseColor("#015293"));
        commonTitleTv.setText(R.string.resumption_score);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings, after which every @BindView field is null.
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv, R.id.resumption_score_choose_layout, R.id.dialog_score_choose_reset_tv, R.id.dialog_score_choose_commit_tv
            , R.id.dialog_score_choose_time_tv, R.id.dialog_score_choose_distinction_tv, R.id.dialog_score_choose_big_tv})
    public void onViewClicked(View view) {
        // A single handler serves every clickable view bound in
        // ResumptionScoreActivity_ViewBinding and branches on the view id.
        int i = view.getId();
        if (i == R.id.common_back_iv) {

            finish();
        } else if (i == R.id.resumption_score_choose_layout) {

            // The summary card is made invisible rather than gone, so it keeps its space while the
            // panel covers the screen.
            dialogLatyout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.INVISIBLE);
        } else if (i == R.id.dialog_score_choose_reset_tv) {
            //重置条件
            dialogLatyout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);

            // Clearing the fields makes each getter return null, so the request below carries no
            // filters.
            timeTv.setText(null);
            nameEt.setText(null);
            distinctionTv.setText(null);
            bigTv.setText(null);
            scoreEt.setText(null);
            // Both reset and commit start from page 1, so the next load-more request asks for page
            // 2 of the new query.
            pageNo = 1;
            mResumptionScorePresenter.setSelectData(1, pageSize);

            // The keyboard may still be open from the name or score field, so it is hidden once
            // the panel closes.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        } else if (i == R.id.dialog_score_choose_commit_tv) {
            //提交过滤条件
            dialogLatyout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            pageNo = 1;
            mResumptionScorePresenter.setSelectData(1, pageSize);
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        } else if (i == R.id.dialog_score_choose_time_tv) {
            //点击选择学年
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            mResumptionScorePresenter.showTimePick();
        } else if (i == R.id.dialog_score_choose_distinction_tv) {
            //点击选择课程类型
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            mResumptionScorePresenter.showDistinctionPick();
        } else if (i == R.id.dialog_score_choose_big_tv) {

            //点击成绩分类
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            // Unlike the year and course pickers, the score category list is fetched when tapped;
            // the presenter is expected to answer through showScorePick.
            mResumptionScorePresenter.scorePickData();
        }
    }

    @Override
    public void setEmptyView() {
        // The presenter can call this before the adapter exists, so the null check avoids a crash.
        if (null != adapter) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void showTimePick(List<String> list) {
        // Each picker writes the chosen entry into its text view, which the matching getter later
        // reads as the filter value.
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
    public void dataRefreshUI(ResumptionScoreListResp resp, Integer pageNo) {
        // Page 1 replaces the list; later pages append. For example, after a refresh followed by
        // two load-more calls, data holds up to 120 rows.
        if (pageNo == 1) {
            data.clear();
        }
        // When a response has no rows, nothing is appended and paging is not called for that page.
        if (null != resp.getRows()) {
            data.addAll(resp.getRows());
            //paging
            paging(adapter, pageNo, pageSize);
        }
    }


    @Override
    public int getRecyclerViewSize() {
        // Reads the adapter's own list, which is the same object as data.
        return adapter.getData().size();
    }

    @Override
    public String getTime() {
        // Blank text is mapped to null, so "" becomes null while "abc" is passed through
        // unchanged.
        return TextUtils.isEmpty(timeTv.getText().toString()) ? null : timeTv.getText().toString();
    }

    @Override
    public String getPsdName() {
        return TextUtils.isEmpty(nameEt.getText().toString()) ? null : nameEt.getText().toString();
    }

    @Override
    public String getDintiction() {

        return TextUtils.isEmpty(distinctionTv.getText().toString()) ? null : distinctionTv.getText().toString();

    }

    @Override
    public String getScore() {
        return TextUtils.isEmpty(scoreEt.getText().toString()) ? null : scoreEt.getText().toString();
    }

    @Override
    public String getBigType() {
        return TextUtils.isEmpty(bigTv.getText().toString()) ? null : bigTv.getText().toString();

    }

    @Override
    public boolean isHbuilderOpen() {
        // Lets the presenter see the "IntentKeyUtil_field_t_data" flag read in onCreate.
        return isHbuilderOpen;
    }

    @Override
    public void dataLoadFinsh() {
        // Ends the current load-more cycle so the adapter can request the next page.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadOver() {
        // Posted to the RecyclerView's queue so the adapter switches to its no-more-data footer
        // after the current layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // false keeps the end footer visible instead of hiding it.
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The delay gives the indicator up to 60000 ms, that is 60 seconds, before it closes by
        // itself; dissmisssWatiDialog closes it as soon as the request finishes.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        // Pull-to-refresh resets paging in the same way that reset and commit do.
        mResumptionScorePresenter.refreshDara(1, pageSize);
    }

    @Override
    public void showWaitDialog(String s) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The layout may already be unbound when a late response arrives.
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
