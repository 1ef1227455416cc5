/*
 * Shows a paged, pull-to-refresh list of learning channels and opens the course list of the
 * channel that is tapped. ButterKnife binds the views in onCreate, the adapter is built around the
 * data list, and LearningChannelListPresenter fetches pages and answers through the contract
 * methods below. onRefresh resets pageNo to 1, the adapter's load-more callback increments it, and
 * dataRefreshUI either replaces or extends the list depending on the page number it receives.
 * dissmisssWatiDialog calls dismissProgress and finishes the refresh header when a request ends.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.learning.LearningChannelListResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.learning.LearningChannelListAdapter;
import com.solsarix.szfjzxy.ui.contract.learning.LearningChannelListContract;
import com.solsarix.szfjzxy.ui.presenter.learning.LearningChannelListPresenter;
import com.solsarix.szfjzxy.ui.view.CatchRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearningChannelListActivity extends BaseActivity implements LearningChannelListContract.View {
    private Unbinder unbinder;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.resumption_record_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_resumption_record_layout)
    CatchRelativeLayout dialogLatyout;
    @BindView(R.id.resumption_record_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    private LearningChannelListAdapter adapter;
    private LearningChannelListPresenter presenter;
    /**
     * Backing list handed to the adapter in initAdapter. Item clicks read it by adapter position,
     * so it is changed in place and never reassigned.
     */
    private List<LearningChannelListResp.RowsBean> data = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Page currently requested. It is 1 after each refresh and is incremented before each
     * load-more request, so after one refresh and two load-mores it is 3.
     */
    private int pageNo = 1;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed here. A visible dialog overlay is hidden first, and the
        // activity finishes only when no overlay is shown. Returning true keeps the default back
        // handling from also running.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (dialogLatyout != null && dialogLatyout.getVisibility() == View.VISIBLE)
                    dialogLatyout.setVisibility(View.GONE);
                else finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_learning_channel_list);
        setImmersionStatus(false, 0f);
        unbinder = ButterKnife.bind(this);
        initView();
        initSmartRecycleView(mSwipeRefreshLayout,mRecyclerView );
        initAdapter();
        // The presenter must exist before autoRefresh, because the refresh and load-more paths
        // both request pages through it.
        presenter = new LearningChannelListPresenter(this);
        mSwipeRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = new LearningChannelListAdapter(data);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                presenter.loadMoreData(pageNo, pageSize);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LearningChannelListActivity.this, LearningCourseListActivity.class);
                // No header is added to this adapter, so the click position indexes data directly.
                // The channel id and the processed title go to LearningCourseListActivity under
                // the keys pId and title, which that activity reads back.
                intent.putExtra("pId", data.get(position).getId());
                intent.putExtra("title", DataHelp.getHtmlValue(data.get(position).getChnlTitle()));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.common_back_iv) {
            finish();
        }
    }


    private void initView() {
        setStatusViewR(statusView, Color.parseColor("#015293"));
        commonTitleTv.setText(R.string.cpp_e_learning);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public void setEmptyView() {
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(LearningChannelListResp data, Integer pageNo) {
        // Page 1 means a refresh, so the old rows are dropped and the adapter is notified before
        // new rows are appended. If getRows() is null, the list stays as it is and paging is not
        // called. The parameter data shadows the field, hence this.data.
        if (pageNo == 1) {
            this.data.clear();
            adapter.notifyDataSetChanged();
        }
        if (data.getRows() != null) {
            this.data.addAll(data.getRows());
            paging(adapter, pageNo, pageSize);
        }
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    @Override
    public void loadOver() {
        // loadMoreEnd(false) is posted so it runs on a later turn of the UI thread's message loop,
        // not inside the caller.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(60000) schedules the header to close after 60 seconds. This stops the
        // spinner even if no reply reaches dissmisssWatiDialog, which closes it at once.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize);
    }

    @Override
    public void showWaitDialog(String s) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Null-checked because a reply can arrive after onDestroy has unbound the views and
        // cleared this field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
