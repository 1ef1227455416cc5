/*
 * Shows the agenda entries of one activity in a vertical list with sticky section headers, and
 * opens a detail screen for a tapped entry. onCreate binds views, reads the activity id from the
 * launching intent under ACT_AGENDA_ID, sets up the list, and asks the presenter to load agenda
 * data for that id. The presenter answers through dataRefreshUI and the wait-dialog callbacks.
 * Which detail screen opens depends on the current user's role as reported by IdentityHelp.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActAgendaResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.click.RecyclerItemClickListener;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager.ActAgendaAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.ActAgendaContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.ActAgendaPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class ActAgendaActivity extends MvpActivity<IBaseView, ActAgendaPresenter> implements ActAgendaContract.View {

    /**
     * Intent extra key for the parent activity id; this screen reads it in onCreate and also
     * forwards it under the same key to CommitteeAgendaDetailActivity.
     */
    public static final String ACT_AGENDA_ID = "ACT_AGENDA_ID";

    @BindView(R.id.actAendaRecyclerview)
    RecyclerView mRecyView;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    private ActAgendaAdapter mActAgendaAdapter;
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Parent activity id from the intent; it is null when the launcher supplied no extra, and it
     * is passed to the presenter unchanged either way.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_agenda);
        // Views must be bound before initSwipeToLoad touches mRecyView, and the adapter must exist
        // before the presenter's request can deliver data into it.
        ButterKnife.bind(this);
        mLoadingDialogManager = new LoadingDialogManager();
        StatusbarUtil.initWhiteStatusBar(this);
        mId = getIntent().getStringExtra(ACT_AGENDA_ID);
        initSwipeToLoad();
        mPresenter.getActAgendaList(mId);
    }

    @Override
    public ActAgendaPresenter createPresenter() {
        return new ActAgendaPresenter();
    }

    private void initSwipeToLoad() {
        mActAgendaAdapter = new ActAgendaAdapter(this);
        mRecyView.setAdapter(mActAgendaAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(linearLayoutManager);
        // The decoration takes its header views from the adapter, so list rows and pinned headers
        // both come from mActAgendaAdapter and must be created in this order.
        StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mActAgendaAdapter);
        mRecyView.addItemDecoration(stickyRecyclerHeadersDecoration);

        mRecyView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.d("bean.getProId() ==  " + position);
                // Users passing any of the three IdentityHelp checks get a detail screen keyed by
                // the entry id plus the parent id; all other users get the whole entry object
                // passed as an extra.
                if (IdentityHelp.isOfficeStaff() || IdentityHelp.isQHHXGZRY() || IdentityHelp.isQHXZGZRY()) {
                    Intent intent = new Intent(ActAgendaActivity.this, CommitteeAgendaDetailActivity.class);
                    intent.putExtra("COMMITTEE_AGENDA_DETAIL_ACTID", ((ActAgendaResp.ListBean) mActAgendaAdapter.getItem(position)).getId());
                    intent.putExtra(ACT_AGENDA_ID, mId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActAgendaActivity.this, OfficeStafflAgendaDetailActivity.class);
                    intent.putExtra("OFFICE_STAFF_AGENDA_DETAIL_ITEM", (ActAgendaResp.ListBean) mActAgendaAdapter.getItem(position));
                    startActivity(intent);
                }

            }
        }));
    }

    @Override
    public void dataRefreshUI(List<ActAgendaResp> actAgendaResps) {
        // Each response's list is appended in order to what the adapter already holds, so
        // responses with 3 and 2 entries give 5 rows.
        for (ActAgendaResp actAgendaResp : actAgendaResps) {
            mActAgendaAdapter.addAll(actAgendaResp.getList());
        }
        // With no rows at all the empty state is shown in place of a list refresh.
        if (mActAgendaAdapter.getItemCount() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mActAgendaAdapter.notifyDataSetChanged();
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
