/*
 * Shows the detail rows of one meeting brief, whose id arrives under "IntentKeyUtil_field_id" from
 * PlenumMeetBriefActivity. onCreate binds views and builds the adapter over mData before
 * requesting details from the presenter. The presenter replies through dataRefreshUI, which
 * appends into that list and redraws. When the id is null or empty, no request is made and the
 * list stays empty. Wait-dialog calls are forwarded to a LoadingDialogManager.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.meetbrief;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefDetailsResp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.meetbrief.PlenumMeetBriefDetailsAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.meetbrief.PlenumMeetBriefDetailsContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.meetbrief.PlenumMeetBriefDetailsPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

import java.util.List;

public class PlenumMeetBriefDetailsActivity extends MvpActivity<IBaseView, PlenumMeetBriefDetailsPresenter> implements PlenumMeetBriefDetailsContract.View {

    /**
     * LoadingLayout
     */
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.actAendaRecyclerview)
    RecyclerView mRecyView;
    private PlenumMeetBriefDetailsAdapter mPlenumMeetBriefDetailsAdapter;

    /**
     * Backing list given to the adapter at construction; dataRefreshUI fills this same instance in
     * place.
     */
    private List<PlenumMeetBriefDetailsResp.ListBean> mData = new SecurityList<>();

    private LoadingDialogManager mLoadingDialogManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_meet_brief_details);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        mLoadingDialogManager = new LoadingDialogManager();
        // The adapter is created before any request is sent, because dataRefreshUI notifies it
        // without a null check.
        initSwipeToLoad();
        String cid = getIntent().getStringExtra("IntentKeyUtil_field_id");
        // TextUtils.isEmpty is true for both null and "", so a missing extra skips the request and
        // the screen keeps no rows.
        if(!TextUtils.isEmpty(cid)){
            mPresenter.getMeetBriefDetails(cid);
        }
    }

    /**
     * Same list setup as the brief list screen, but rows here have no click handler.
     */
    private void initSwipeToLoad() {
        mPlenumMeetBriefDetailsAdapter = new PlenumMeetBriefDetailsAdapter(mData);
        mRecyView.setAdapter(mPlenumMeetBriefDetailsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        mRecyView.setLayoutManager(layoutManager);
    }

    @Override
    public PlenumMeetBriefDetailsPresenter createPresenter() {
        return new PlenumMeetBriefDetailsPresenter();
    }

    @Override
    public void dataRefreshUI(PlenumMeetBriefDetailsResp resp) {
        // Null, absent or empty lists are ignored. Non-empty lists are appended to any rows
        // already present.
        if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
            mData.addAll(resp.getList());
            mPlenumMeetBriefDetailsAdapter.notifyDataSetChanged();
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
