/*
 * Lists the plenum group discussions and opens the IM group chat for a tapped one. onCreate binds
 * views, attaches an adapter over mData and asks the presenter for the group list. The presenter
 * answers through dataRefreshUI, which either shows the empty state on mLoadingLayout or appends
 * the returned entries. The click handler reads mData by position to get the chat group id, but
 * opens the chat only while the QDClient instance reports being online.
 */
package com.solsarix.szfjzxy.ui.activity.plenum.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDiscussionResp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.group.PlenumGroupDiscussionAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.group.PlenumGroupDiscussionContract;
import com.solsarix.szfjzxy.ui.hbuilder.activity.QDCreateGroupHelp;
import com.solsarix.szfjzxy.ui.presenter.plenum.group.PlenumGroupDiscussionPresenter;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.eldanix.base.QDClient;

import java.util.List;

public class PlenumGroupDiscussionActivity extends MvpActivity<IBaseView, PlenumGroupDiscussionPresenter> implements PlenumGroupDiscussionContract.View {

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    /**
     * Shared between the adapter and the click handler; dataRefreshUI appends to it.
     */
    private List<PlenumGroupDiscussionResp.InfoBean> mData = new SecurityList<>();
    private PlenumGroupDiscussionAdapter mPlenumGroupDiscussionAdapter;
    @BindView(R.id.group_recyclerview)
    RecyclerView mRecyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_group_discussion);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        initSwipeToLoad();
        // Sent after initSwipeToLoad so the adapter exists when dataRefreshUI runs.
        mPresenter.getMeetGroupInfoList();
    }

    @Override
    public PlenumGroupDiscussionPresenter createPresenter() {
        return new PlenumGroupDiscussionPresenter();
    }


    @Override
    public void showWaitDialog(String msg) {
    }

    @Override
    public void dissmisssWatiDialog() {
    }

    private void initSwipeToLoad() {
        mPlenumGroupDiscussionAdapter = new PlenumGroupDiscussionAdapter(mData);
        mRecyView.setAdapter(mPlenumGroupDiscussionAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        mPlenumGroupDiscussionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a chat needs a live IM connection; when offline a short centered toast
                // is shown instead and nothing opens.
                if (QDClient.getInstance().isOnline()) {
                    QDCreateGroupHelp.openGroupChatActivity(PlenumGroupDiscussionActivity.this, mData.get(position).getImGroupId());
                } else {
                    ToastUtils.toastShortCenterMsg("IM断开请检查网络请求正常后重试");
                }
            }
        });
    }

    @Override
    public void dataRefreshUI(PlenumGroupDiscussionResp data) {
        // The checks short-circuit in order, so getInfo() is never called on null data and size()
        // never on a null list; an empty list also counts as no data.
        if (data == null || data.getInfo() == null || data.getInfo().size() <= 0) {
            mLoadingLayout.showEmpty();
        } else {
            // Appends rather than replaces, then notifies the adapter so the new rows appear.
            mData.addAll(data.getInfo());
            mPlenumGroupDiscussionAdapter.notifyDataSetChanged();
        }
    }
}
