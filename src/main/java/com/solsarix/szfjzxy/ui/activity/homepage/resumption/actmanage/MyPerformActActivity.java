/*
 * Shows PerformActResp rows in a paged list with pull-to-refresh and load-more, and opens
 * ActCommitteePerformActivity for a tapped row. The presenter from createPresenter loads pages
 * through getMyPerformActList and reports back through dataRefreshUI, swiptoLoadOver and
 * swiptoLoadFailOver. SwipPagingUpHelp records whether the pending request is a refresh or a
 * load-more and supplies the next page number. The adapter is built around mSecurityList, and
 * onResume requests page one only while that list is empty. In NFC builds the screen also offers a
 * logout action in the title bar and, while in the foreground, shows the id of each scanned NFC
 * tag as a toast.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.tool.utils.CusDialogUtil;
import com.solsarix.szfjzxy.tool.utils.NfcUtils;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager.MyPerformActAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.MyPerformActContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.MyPerformActPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyPerformActActivity extends MvpActivity<IBaseView, MyPerformActPresenter>
                                    implements MyPerformActContract.View {
    @BindView(R.id.titleBarLayout)
    TitlebarLayout titleBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout   mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView         mRecyView;
    @BindView(R.id.loading)
    LoadingLayout        mLoadingLayout;
    private MyPerformActAdapter mMyPerformActAdapter;

    private SwipPagingUpHelp mSwipPagingHelp;
    /**
     * Rows per request, used alike for the first load, refresh and load-more.
     */
    private int              pageSize = 10;
    /**
     * Backing list handed to the adapter; its size decides in onResume whether the first page is
     * requested.
     */
    private List             mSecurityList=new SecurityList();
    private LoadingDialogManager                         mLoadingDialogManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_perform_act);
        // Views must be bound before the helpers below use the recycler view, the refresh layout
        // and the title bar.
        ButterKnife.bind(this);

        mLoadingDialogManager = new LoadingDialogManager();

        initSwipeToLoad();
        initRecyclerItemClick();
        rightBtn();
        mPresenter.getLoginInfo();
    }

    @Override
    public MyPerformActPresenter createPresenter() {
        return new MyPerformActPresenter();
    }

    private void rightBtn() {
        // Only NFC builds get the right-hand title action, which opens the login screen through
        // LoginActivity.toLoginActivity.
        if (BuildApps.isNfc()) {//nfc，退出登录
            titleBarLayout.setRighStr("退出登录");
            titleBarLayout.getRightTitleTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.toLoginActivity();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the detail screen with rows present skips the request; an empty list
        // shows the wait dialog and fetches page 1 with pageSize rows.
        if(mSecurityList.size()==0){
            showWaitDialog("");
            mPresenter.getMyPerformActList(1,pageSize);
        }
        // Foreground NFC dispatch is enabled on every resume and disabled in onPause, because
        // Android allows it only while the activity is in the foreground.
        onNfcResume();
    }

    private void initSwipeToLoad() {
        mMyPerformActAdapter = new MyPerformActAdapter(this, mSecurityList);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setAdapter(mMyPerformActAdapter);


        mSwipPagingHelp= new SwipPagingUpHelp();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marking the request as a refresh before sending it lets dataRefreshUI clear the
                // old rows when the page-1 result arrives.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getMyPerformActList(1,pageSize);
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The helper is told about the load-more first, then supplies the page number to
                // request.
                mSwipPagingHelp.loadMoreCommit();
                mPresenter.getMyPerformActList(mSwipPagingHelp.getLoadMorePage(),pageSize);
            }
        });
    }

    private void initRecyclerItemClick() {
        //整体点击事件
        mMyPerformActAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<PerformActResp.RowsBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, PerformActResp.RowsBean item, int position) {
                Intent intent=new Intent(MyPerformActActivity.this,ActCommitteePerformActivity.class);
                String actId = item.getId();
                intent.putExtra("IntentKeyUtil_field_data",item);
                intent.putExtra("ACT_COMMITTEE_PERFORM_ID",actId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, PerformActResp.RowsBean item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        //局部点击事件
        mMyPerformActAdapter.setOnChildClickListener((MyPerformActAdapter.OnChildClickListener<PerformActResp.RowsBean>) item -> {
            Intent intent=new Intent(MyPerformActActivity.this,ActCommitteePerformActivity.class);
            String actId = item.getId();
            intent.putExtra("IntentKeyUtil_field_data",item);
            intent.putExtra("ACT_COMMITTEE_PERFORM_ID",actId);
            startActivity(intent);
        });

    }

    @Override
    public void dataRefreshUI(PerformActResp t) {
        // A zero total clears the rows, shows the empty state and disables both gestures, so this
        // screen can no longer be pulled to refresh.
        if(t.getTotal()==0){
            mMyPerformActAdapter.clearData();
            mMyPerformActAdapter.notifyDataSetChanged();
            mLoadingLayout.showEmpty();
            mSwipeToLoadLayout.setEnableLoadMore(false);
            mSwipeToLoadLayout.setEnableRefresh(false);
            return;
        }
        // With a non-zero total the gestures are passed back to the helper as enabled and the
        // content view is shown; rows replace the old ones after a refresh and are appended after
        // a load-more.
        mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
        mLoadingLayout.showContent();
        if(mSwipPagingHelp.isRefreshCommit()){
            mMyPerformActAdapter.clearData();
        }
        // Null rows with a non-zero total still leave the content view showing, with nothing
        // added.
        if(t.getRows()!=null)
            mMyPerformActAdapter.addDataAll(t.getRows());
        mMyPerformActAdapter.notifyDataSetChanged();

    }

    @Override
    public void swiptoLoadOver(boolean hasMore) {
        // Called by the presenter when a request finishes; the helper receives the refresh layout
        // and hasMore to settle its loading state.
        mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout,hasMore);
    }

    @Override
    public void swiptoLoadFailOver() {
        // Called by the presenter when a request fails; the helper receives the refresh layout to
        // end the pending refresh or load-more.
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
    }

    @Override
    public void showWaitDialog(String content) {
        mLoadingDialogManager.showWaitDialog(content);
    }

    @Override
    public void dissmisssWatiDialog() {
        mLoadingDialogManager.dissmisssWatiDialog();
    }

    /**
     * Created on each resume in NFC builds and null otherwise, which the pause, new-intent and
     * destroy handlers check before use.
     */
    private NfcUtils nfcUtils;
    private void onNfcResume() {
        if (BuildApps.isNfc()) {
            nfcUtils = new NfcUtils(this);
            // Routes scanned-tag intents to this activity while it is in the foreground; they
            // arrive in onNewIntent.
            nfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent,
                    NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (BuildApps.isNfc() && nfcUtils != null && nfcUtils.mNfcAdapter != null) {
            nfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (BuildApps.isNfc() && nfcUtils != null) {
            try {
                // A null id is replaced with a fixed message so the toast always has text; an
                // encoding failure is only printed.
                String nfcId = nfcUtils.readNFCId(intent);
                if (nfcId == null) {
                    nfcId = "未获取到数据";
                }
                CusDialogUtil.currentShowMyToast(this, nfcId);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(nfcUtils!=null){
            // Clears only the adapter reference held by nfcUtils; the nfcUtils field itself stays
            // set.
            nfcUtils.mNfcAdapter=null;
        }
    }
}
