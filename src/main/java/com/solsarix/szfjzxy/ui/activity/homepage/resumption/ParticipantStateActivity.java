/*
 * Lists the applications to one activity in pages, with pull to refresh, load more and a keyword
 * search box. The activity id comes from the launching intent. Every request goes through the
 * presenter's getActApplyListt with that id, a page number and pageSize, and results come back
 * through dataRefreshUI and the swiptoLoad callbacks of the contract. mSwipPagingHelp tracks
 * paging: refresh and search call refreshCommit and ask for page 1, while load more calls
 * loadMoreCommit and asks for getLoadMorePage. A wait dialog is shown before the first request and
 * before each search request.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ParticipantStateResp;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ParticipantStateAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ParticipantStateContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ParticipantStatePresenter;
import com.solsarix.szfjzxy.ui.view.CustomSmartRefreshLayout;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 参加活动状态
 */

public class ParticipantStateActivity extends MvpActivity<IBaseView, ParticipantStatePresenter> implements ParticipantStateContract.View {
    private LoadingDialogManager mLoadingDialogManager;

    private SwipPagingUpHelp mSwipPagingHelp;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    private String mId;
    /**
     * Rows per request, used alike for the first load, refresh, search and load more.
     */
    private int pageSize = 10;

    @BindView(R.id.searchLayout)
    SearchLayout mSearchLayout;
    @BindView(R.id.refreshLayout)
    CustomSmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;
    @BindView(R.id.perform_filterEt)
    EditText perform_filterEt;
    private ParticipantStateAdapter mParticipantStateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_state);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        mLoadingDialogManager = new LoadingDialogManager();
        // Sets up the adapter and both listeners before the first request, so the results have a
        // list to land in.
        initSwipeToLoad();
        // Id of the activity whose applications are listed; it is read once and reused by every
        // later request.
        mId = getIntent().getStringExtra("ACT_COMMITTEE_PERFORM_ID");
        showWaitDialog("");
        // The first load always asks for page 1.
        mPresenter.getActApplyListt(mId,1,pageSize);
        addTextChangedListener();
    }

    @Override
    public ParticipantStatePresenter createPresenter() {
        return new ParticipantStatePresenter();
    }


    private void initSwipeToLoad() {
        // Starts with no refresh running and load more allowed.
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.setNoMoreData(false);
        mParticipantStateAdapter = new ParticipantStateAdapter(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setAdapter(mParticipantStateAdapter);
        mSwipPagingHelp = new SwipPagingUpHelp();

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the paging state before asking for page 1 again, so a later load more
                // continues from the fresh first page.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getActApplyListt(mId, 1, pageSize);

            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number comes from the helper after loadMoreCommit, not from a
                // counter in this class.
                mSwipPagingHelp.loadMoreCommit();
                mPresenter.getActApplyListt(mId, mSwipPagingHelp.getLoadMorePage(), pageSize);
            }
        });

    }

    @Override
    public void dataRefreshUI(ParticipantStateResp response) {
        // A zero total shows the empty view and turns paging off. The method returns before the
        // adapter is touched, so the old rows stay in it.
        if (response.getTotal() == 0) {// 界面显示数据为空
            mLoadingLayout.showEmpty();
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
            return;
        } else {
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
        }
        mLoadingLayout.showContent();
        // Page 1 replaces the list and any other page appends to it. For example, 10 rows from
        // page 1 followed by 10 rows from page 2 leave 20 rows shown.
        if (response.getPageNo() == 1) {
            mParticipantStateAdapter.clearData();
        }
        // Null rows add nothing, but the list is still redrawn.
        if (response.getRows() != null) {
            mParticipantStateAdapter.addDataAll(response.getRows());
        }
        mParticipantStateAdapter.notifyDataSetChanged();
    }

    @Override
    public void swiptoLoadOver(boolean isSuccess) {
        mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout, isSuccess);
    }


    @OnClick({R.id.perform_searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perform_searchTv:
                showWaitDialog("");
                // A search restarts from page 1: the refresh state is reset and paging is
                // committed as a refresh, then the keyboard is closed before the request.
                mSwipeToLoadLayout.resetStatus();
                mSwipPagingHelp.refreshCommit();
                QDUtil.closeKeybord(perform_filterEt,this);
                mPresenter.getActApplyListt(mId, 1, pageSize);
                break;
        }
    }

    private void addTextChangedListener() {
        perform_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the box holds text; INVISIBLE keeps its space
                // in the layout.
                String currentContact = s.toString();
                if (TextUtils.isEmpty(currentContact)) {
                    mSearchLayout.setDelIvVisible(View.INVISIBLE);
                } else {
                    mSearchLayout.setDelIvVisible(View.VISIBLE);

                }

            }
        });
    }


    @Override
    public String getSearchKeyword() {
        // Returns the current box text as it is, without trimming.
        return perform_filterEt.getText().toString();
    }

    @Override
    public void swiptoLoadFailOver() {
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
    }

    @Override
    public void showWaitDialog(String tip) {
        mLoadingDialogManager.showWaitDialog(tip);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }
}
