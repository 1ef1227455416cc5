/*
 * Shows a paged, filterable list of records, with a filter panel for a person name, a start and
 * end time and a value from chooseOrgIdNameTv. onCreate binds the views, builds the adapter and
 * the presenter, and requests page 1. The presenter then calls back into the View methods below:
 * it reads the filters through the get methods and delivers rows through dataRefreshUI, while
 * dataLoadFinsh and loadOver close each load-more step. The fields data, pageNo and pageSize are
 * shared by the scroll, refresh and filter paths. Refresh, reset and commit each set pageNo back
 * to 1.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordListResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord.ResumptionRecordListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord.ResumptionRecordContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumptionrecord.ResumptionRecordPresenter;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ResumptionRecordActivity")
public class ResumptionRecordActivity extends BaseActivity implements ResumptionRecordContract.View {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it must not be used
     * after that.
     */
    private Unbinder unbinder;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_record_time_tv)
    TextView chooseTimeTv;
    @BindView(R.id.resumption_record_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resumption_record_rv)
    RecyclerView mRecyclerView;
    /**
     * Filter panel: the screening layout shows it, and the back key, reset and commit hide it.
     */
    @BindView(R.id.dialog_resumption_record_layout)
    CatchRelativeLayout dialogLatyout;
    @BindView(R.id.dialog_resumption_record_name_tv)
    EditText chooaseNameEt;
    @BindView(R.id.dialog_resumption_record_start_time_tv)
    TextView chooseStartTimeTv;
    @BindView(R.id.dialog_resumption_record_end_time_tv)
    TextView chooseEndTimeTv;
    @BindView(R.id.dialog_resumption_org_id_name_tv)
    TextView chooseOrgIdNameTv;

    /**
     * Backing list for the adapter: it is cleared when page 1 arrives and appended to for later
     * pages, so item positions index straight into it.
     */
    private List<ResumptionRecordListResp.RowsBean> data = new ArrayList<>();
    private ResumptionRecordListRvAdapter adapter;
    private ResumptionRecordPresenter presenter;
    /**
     * Each request asks for 20 rows; pageNo holds the last page requested.
     */
    private int pageSize = 20;
    private int pageNo = 1;
    /**
     * The back key first closes the filter panel if it is showing and finishes the screen only
     * when the panel is gone. Returning true consumes the key, so the default back handling never
     * runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//按下
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (dialogLatyout != null && dialogLatyout.getVisibility() == View.VISIBLE) {
                    this.dialogLatyout.setVisibility(View.GONE);
                } else {
                    this.finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_record);
        setImmersionStatus(false, 0f);
        // Views must be bound before initView and initAdapter touch them.
        unbinder = ButterKnife.bind(this);
        initView();
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
        // The presenter is created after the adapter, but the load-more listener only reads
        // presenter when it fires, so this order holds.
        presenter = new ResumptionRecordPresenter(this);
        presenter.distinctionPickData();
        mSwipeRefreshLayout.autoRefresh();
        showWaitDialog("");
        // The literal 1 matches pageNo's starting value.
        presenter.refreshDara(1, pageSize);
    }

    private void initAdapter(){
        adapter = new ResumptionRecordListRvAdapter(data);
        // A null animator turns off RecyclerView item animations for this list.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves forward before the request is sent, so page 2 is asked for
                // first after the initial page.
                pageNo = pageNo+1;
                presenter.loadMoreData(pageNo, pageSize);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row's id and source type id, plus an
                // empty recSourceId; position indexes data directly.
                ARouter.getInstance().build("/home/ResumptionRecordInfoActivity")
                        .withString("recordId",data.get(position).getId())
                        .withString("itemDicId",data.get(position).getRecSourceTypeId())
                        .withString("recSourceId","")
                        .navigation();
            }
        });

    }
    /**
     * Office staff see the name field. For everyone else both the name field and the
     * chooseOrgIdNameTv field are hidden, so their getters return null.
     */
    private void initView() {
        setStatusViewR(statusView, Color.parseColor("#015293"));
        commonTitleTv.setText(R.string.resumption_record);
        if (IdentityHelp.isOfficeStaff()) {
            chooaseNameEt.setVisibility(View.VISIBLE);
        }else {
            chooaseNameEt.setVisibility(View.GONE);
            chooseOrgIdNameTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    /**
     * One handler serves all seven bound click ids and branches on the clicked view's id.
     */
    @OnClick({R.id.common_back_iv, R.id.dialog_resumption_choose_reset_tv, R.id.dialog_resumption_choose_commit_tv,
            R.id.dialog_resumption_record_end_time_tv,R.id.dialog_resumption_record_start_time_tv,R.id.dialog_resumption_org_id_name_tv,
            R.id.resumption_record_screening_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
               finish();
               break;
            case R.id.resumption_record_screening_layout :
                dialogLatyout.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_resumption_record_start_time_tv :
                // Hides the soft keyboard, which the name field may have opened, before the picker
                // appears.
                if (KeyboardUtils.isSoftInputVisible( this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                // Passes both time views so the picker can compare them, a message saying the
                // start may not be later than the end, and the yyyy-MM-dd HH:mm pattern.
                TimePickerHelp.showBeginTimePicker3(this, chooseStartTimeTv, chooseEndTimeTv, "开始时间不能晚于结束时间", null, "yyyy-MM-dd HH:mm");
                break;
            case R.id.dialog_resumption_record_end_time_tv :
                if (KeyboardUtils.isSoftInputVisible( this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                TimePickerHelp.showEndTimePicker3(this, chooseStartTimeTv, chooseEndTimeTv, "结束时间不能早于开始时间", null, "yyyy-MM-dd HH:mm");
                break;
            case R.id.dialog_resumption_org_id_name_tv :
                if (KeyboardUtils.isSoftInputVisible( this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                presenter.showDistinctionPick();
                break;

            // Reset clears every filter field and the summary text, then restarts from page 1
            // through setSelectData.
            case R.id.dialog_resumption_choose_reset_tv :
                dialogLatyout.setVisibility(View.GONE);
                chooaseNameEt.setText(null);
                chooseStartTimeTv.setText(null);
                chooseEndTimeTv.setText(null);
                chooseOrgIdNameTv.setText(null);
                chooseTimeTv.setText(null);
                pageNo = 1;
                presenter.setSelectData(1,5);
                if (KeyboardUtils.isSoftInputVisible( this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.dialog_resumption_choose_commit_tv :
               dialogLatyout.setVisibility(View.GONE);
                // Builds the summary "start～end". The separator is added when either time is set,
                // so start S with no end gives "S～", only end E gives "～E", and neither gives an
                // empty summary.
                StringBuffer buffer = new StringBuffer();
               buffer.append(TextUtils.isEmpty(chooseStartTimeTv.getText().toString())?"":chooseStartTimeTv.getText().toString());
               if (!TextUtils.isEmpty(chooseStartTimeTv.getText().toString()) ||!TextUtils.isEmpty(chooseEndTimeTv.getText().toString())) {
                   buffer.append("～");
               }
               buffer.append(TextUtils.isEmpty(chooseEndTimeTv.getText().toString())?"":chooseEndTimeTv.getText().toString());
               chooseTimeTv.setText(buffer.toString());
                // Restarts paging so the filtered query begins again at page 1.
                pageNo = 1;
               presenter.setSelectData(1,5);
                if (KeyboardUtils.isSoftInputVisible( this)){
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
        }
    }

    @Override
    public void setEmptyView() {
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void showDistinctionPick(List<String> pickerDara) {
        TimePickerHelp.showOpinionPicker(this,pickerDara, chooseOrgIdNameTv);
    }

    /**
     * Page 1 replaces the list and later pages append to it. pageNum is unboxed for the
     * comparison, so it must not be null. When getRows() is null, nothing is added and paging is
     * skipped.
     */
    @Override
    public void dataRefreshUI(ResumptionRecordListResp result, Integer pageNum) {
        if (pageNum == 1) {
            data.clear();
        }
        if (result.getRows() != null) {
            data.addAll(result.getRows());
            paging(adapter, pageNum, pageSize);
        }
    }

    /**
     * Returns the adapter's own item count, which the presenter can read through the View
     * contract.
     */
    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    /**
     * Empty text becomes null here and in the three getters below, so an unset filter is sent as
     * null rather than "".
     */
    @Override
    public String getPsnName() {
        return TextUtils.isEmpty(chooaseNameEt.getText().toString())?null:chooaseNameEt.getText().toString();
    }

    @Override
    public String getRecSrcBeginTime() {
        return TextUtils.isEmpty(chooseStartTimeTv.getText().toString())?null:chooseStartTimeTv.getText().toString();
    }

    @Override
    public String getRecSrcEndTime() {
        return TextUtils.isEmpty(chooseEndTimeTv.getText().toString())?null:chooseEndTimeTv.getText().toString();
    }

    @Override
    public String getOrgIdName() {
        return TextUtils.isEmpty(chooseOrgIdNameTv.getText().toString())?null:chooseOrgIdNameTv.getText().toString();
    }

    /**
     * 数据加载结束
     */
    @Override
    public void dataLoadFinsh() {
        // Marks the current load-more step as done so the adapter can fire onLoadMoreRequested
        // again when the list reaches its end.
        adapter.loadMoreComplete();
    }

    @Override
    public void loadOver() {
        // Posting defers loadMoreEnd until the RecyclerView's queued work has run. Passing false
        // keeps the end-of-list footer visible.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The 60000 ms delay keeps the refresh header open until dissmisssWatiDialog ends it with
        // finishRefresh().
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize);
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The null check covers calls that arrive after onDestroy has unbound and cleared the view
        // fields.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
