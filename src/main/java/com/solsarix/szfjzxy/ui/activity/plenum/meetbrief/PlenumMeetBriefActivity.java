/*
 * Shows a vertical list of meeting brief entries that is requested once when the screen is
 * created, and opens the details screen for a tapped entry. onCreate binds the views, builds the
 * adapter over mData, and only then asks the presenter for the list. The presenter answers through
 * dataRefreshUI, which appends into that same list and tells the adapter to redraw. A tap passes
 * the entry's id under "IntentKeyUtil_field_id", the key PlenumMeetBriefDetailsActivity reads.
 * Wait-dialog calls from the presenter are forwarded to a LoadingDialogManager.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.meetbrief;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefResp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.meetbrief.PlenumMeetBriefAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.meetbrief.PlenumMeetBriefContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.meetbrief.PlenumMeetBriefPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

import java.util.List;

public class PlenumMeetBriefActivity extends MvpActivity<IBaseView, PlenumMeetBriefPresenter> implements PlenumMeetBriefContract.View {

    /**
     * LoadingLayout
     */
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.actAendaRecyclerview)
    RecyclerView mRecyView;
    private PlenumMeetBriefAdapter mPlenumMeetBriefAdapter;

    /**
     * Backing list handed to the adapter at construction; dataRefreshUI and the click handler both
     * work on this same instance, so rows and click positions line up.
     */
    private List<PlenumMeetBriefResp.ListBean> mData = new SecurityList<>();

    private LoadingDialogManager mLoadingDialogManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_meet_brief);
        // Must run before initSwipeToLoad, because mRecyView stays null until the bound views are
        // assigned.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        mLoadingDialogManager = new LoadingDialogManager();
        // The adapter has to exist before the request below, since dataRefreshUI calls
        // notifyDataSetChanged on it without a null check.
        initSwipeToLoad();
        mPresenter.getMeetBriefList();
    }

    /**
     * Sets up the adapter, a vertical non-reversed layout manager and the row click handler; no
     * swipe or paging handling is set here.
     */
    private void initSwipeToLoad() {
        mPlenumMeetBriefAdapter = new PlenumMeetBriefAdapter(mData);
        mRecyView.setAdapter(mPlenumMeetBriefAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        mRecyView.setLayoutManager(layoutManager);
        mPlenumMeetBriefAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlenumMeetBriefActivity.this,PlenumMeetBriefDetailsActivity.class);
                // position indexes mData, the list the adapter draws from, so row 0 passes the id
                // of the first stored entry.
                intent.putExtra("IntentKeyUtil_field_id",mData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public PlenumMeetBriefPresenter createPresenter() {
        return new PlenumMeetBriefPresenter();
    }

    @Override
    public void dataRefreshUI(PlenumMeetBriefResp resp) {
        // A null response, a null list or an empty list leaves the screen unchanged. Otherwise
        // items are appended, so a second call adds to the rows already shown instead of replacing
        // them.
        if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
            mData.addAll(resp.getList());
            mPlenumMeetBriefAdapter.notifyDataSetChanged();
        }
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
