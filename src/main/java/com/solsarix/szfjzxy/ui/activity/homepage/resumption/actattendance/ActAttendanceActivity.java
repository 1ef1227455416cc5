/*
 * Lists the attendance records for one item, ten per page, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The item id comes from the launch Intent. The presenter loads a page and
 * reports back through dataRefreshUI, then through swiptoLoadOver or swiptoLoadFailOver. The
 * SwipPagingUpHelp instance records whether the current request was a refresh or a load-more, and
 * tracks the page number for the next load. Tapping a row opens ActAttendanceDetailActivity with
 * that row's activity id.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceResp;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance.ActAttendanceAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance.ActAttendanceContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actattendance.ActAttendancePresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;

public class ActAttendanceActivity extends MvpActivity<IBaseView, ActAttendancePresenter> implements ActAttendanceContract.View {

    @BindView(R.id.recyclerView)            RecyclerView mRecyView;
    @BindView(R.id.refreshLayout)           SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.loading)                 LoadingLayout mLoadingLayout;

    private ActAttendanceAdapter mActAttendanceAdapter;
    private SwipPagingUpHelp mSwipPagingHelp;
    /**
     * Page size sent with every request; the first load and each refresh always ask for page 1 at
     * this size.
     */
    private int pageSize = 10;
    /**
     * Created in onCreate before the first showWaitDialog call, which relies on it.
     */
    private LoadingDialogManager mLoadingDialogManager;
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_attendance);
        ButterKnife.bind(this);
        mLoadingDialogManager = new LoadingDialogManager();
        StatusbarUtil.initWhiteStatusBar(this);
        // initSwipeToLoad must run first: it creates the adapter that initRecyclerItemClick
        // attaches its listener to.
        initSwipeToLoad();
        initRecyclerItemClick();
        mId = getIntent().getStringExtra("ACT_COMMITTEE_PERFORM_ID");
        // The dialog is shown only for the initial load; refresh and load-more use the layout's
        // own indicators.
        showWaitDialog("");
        // The first page is requested directly, without a refreshCommit call.
        mPresenter.getActAttendanceList(mId, 1,pageSize);
    }

    @Override
    public ActAttendancePresenter createPresenter() {
        return new ActAttendancePresenter();
    }

    private void initSwipeToLoad(){
        mActAttendanceAdapter = new ActAttendanceAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setAdapter(mActAttendanceAdapter);
        mSwipPagingHelp = new SwipPagingUpHelp();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as a refresh before it is sent, so dataRefreshUI clears the
                // old rows when page 1 arrives.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getActAttendanceList(mId, 1,pageSize);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as a load-more first; the helper then supplies the page number
                // to fetch.
                mSwipPagingHelp.loadMoreCommit();
                mPresenter.getActAttendanceList(mId, mSwipPagingHelp.getLoadMorePage(), pageSize);
            }
        });
    }

    private void initRecyclerItemClick() {
        mActAttendanceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<ActattendanceResp.RowsBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, ActattendanceResp.RowsBean entity, int position) {
                Intent intent = new Intent(ActAttendanceActivity.this, ActAttendanceDetailActivity.class);
                // Passes the row's activity id under the key the detail screen reads back in its
                // onCreate.
                intent.putExtra(ActAttendanceDetailActivity.ACT_ATTENDANCE_DETIAL_ID, entity.getActId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, ActattendanceResp.RowsBean entity, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void dataRefreshUI(ActattendanceResp resp) {
        // A total of zero shows the empty state and turns off both refresh and load-more, so the
        // screen cannot request again until it is reopened.
        if (resp.getTotal() == 0) {
            mLoadingLayout.showEmpty();
            mSwipeToLoadLayout.setEnableLoadMore(false);
            mSwipeToLoadLayout.setEnableRefresh(false);
        } else {
            // Rows are cleared only after a refresh; after a load-more the new page is appended
            // below the existing rows.
            if (mSwipPagingHelp.isRefreshCommit()) mActAttendanceAdapter.clearData();
            if (resp.getRows() != null) mActAttendanceAdapter.addDataAll(resp.getRows());
            // Redraws the whole list, because rows may have been cleared as well as added.
            mActAttendanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void swiptoLoadOver(boolean hasMoreData) {
        // The helper ends the refresh or load-more animation, and hasMoreData decides whether more
        // pages can still be loaded.
        mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout, hasMoreData);
    }

    @Override
    public void swiptoLoadFailOver() {
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
    }

    @Override
    public void showWaitDialog(String msg) {
        mLoadingDialogManager.showWaitDialog(msg);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
