/*
 * Shows one paged list of notices for the category value passed in through the arguments,
 * requesting pages from the presenter and turning its callbacks into list, empty-state and
 * refresh-footer updates. Pull-to-refresh always asks for page 1 and load-more asks the paging
 * helper for its next page; dataRefreshUI clears mList only when the helper recorded a refresh, so
 * load-more pages are appended. The adapter is built over mList itself, so mList is changed in
 * place and followed by notifyDataSetChanged. The first load starts in viewpagerCurrentSelect,
 * which onViewCreated calls directly when getUserVisibleHint is true.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.noticechildtab.BaseNoticeChild;
import com.solsarix.szfjzxy.bean.response.NoticeMsgListResp;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.adapter.noticechildtab.NoticeChildTabAdapter;
import com.solsarix.szfjzxy.ui.contract.NoticeChildTabContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.notice.NoticeChildTabPresenter;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告tablayout的child fragment 复用逻辑
 *
 */
public class NoticeChildTabFragment extends MvpViewPagerFrament<IBaseView, NoticeChildTabPresenter> implements NoticeChildTabContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeToLoadLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;

    private NoticeChildTabAdapter mNoticeChildTabAdapter;

    private SwipPagingUpHelp mSwipPagingHelp;

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    /**
     * Last successful response; viewpagerCurrentSelect compares its total with the item count, and
     * a failed load resets it to null.
     */
    private NoticeMsgListResp mResp;
    private BaseNoticeChild mBaseNoticeChild;
    /**
     * Shared with the adapter through its constructor and read by position on item clicks, so it
     * is cleared and refilled in place, never replaced.
     */
    private List<NoticeMsgListResp.RowsBean> mList = new ArrayList<>();
    private int pageSize = 10;
    /**
     * Filled from the "value" argument in onViewCreated only while empty, so it is kept if the
     * view is recreated.
     */
    String mValue;//列表键值对
    /**
     * Forwarded as the last argument of each list request; false until a failed load sets it to
     * true.
     */
    private boolean isFirstToast = false;

    /**
     * Storing the category in the arguments lets onViewCreated read it back after the fragment is
     * recreated.
     */
    public static NoticeChildTabFragment newInstance(String value) {
        NoticeChildTabFragment noticeChildTabFragment = new NoticeChildTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        noticeChildTabFragment.setArguments(bundle);

        return noticeChildTabFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_childtab, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once and kept across view recreation, so paging state is not lost.
        if (mSwipPagingHelp == null) {
            mSwipPagingHelp = new SwipPagingUpHelp();
        }
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the coming response as a refresh, so dataRefreshUI empties the list before
                // adding page 1.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getDictTypeAllDatalist(mValue, 1, pageSize, isFirstToast);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // loadMoreCommit runs first so that getLoadMorePage returns the page for this
                // request.
                mSwipPagingHelp.loadMoreCommit();
                mPresenter.getDictTypeAllDatalist(mValue, mSwipPagingHelp.getLoadMorePage(), pageSize, isFirstToast);
            }
        });
        // The listeners above read mValue only when they fire, so setting it after registering
        // them is fine.
        if (TextUtils.isEmpty(mValue)) {
            mValue = getArguments().getString("value");
        }
        // The chosen BaseNoticeChild supplies both the item type given to rows and the intent
        // opened on click.
        mBaseNoticeChild = BaseNoticeChild.create(getActivity(), mValue);
        if (mNoticeChildTabAdapter == null) {
            mNoticeChildTabAdapter = new NoticeChildTabAdapter(mList);
        }
        initRecyclerView();
        if (getUserVisibleHint()) {
            viewpagerCurrentSelect();
        }
    }

    @Override
    public NoticeChildTabPresenter createPresenter() {
        return new NoticeChildTabPresenter();
    }

    @Override
    protected void viewpagerCurrentSelect() {
        // The adapter is null until onViewCreated has run, in which case nothing happens.
        if (mNoticeChildTabAdapter != null) {
            // With no rows, pulling is disabled and page 1 is fetched; a fragment that is not
            // visible passes true as the last argument instead of isFirstToast.
            if (mNoticeChildTabAdapter.getItemCount() == 0) {
                mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
                if (isVisible()) {
                    mPresenter.getDictTypeAllDatalist(mValue, 1, pageSize, isFirstToast);
                } else {
                    mPresenter.getDictTypeAllDatalist(mValue, 1, pageSize, true);
                }
            } else {
                // With rows already held, the UI is restored only if a response exists; when its
                // total equals the item count, e.g. total 10 with 10 rows shown, load-more is
                // closed.
                if (mResp != null) {
                    mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
                    if (mResp.getTotal() == mNoticeChildTabAdapter.getItemCount()) {
                        mSwipeToLoadLayout.finishLoadMoreWithNoMoreData();//关闭上拉加载
                    }
                    mLoadingLayout.showContent();
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyView.setLayoutManager(linearLayoutManager);
        mRecyView.setAdapter(mNoticeChildTabAdapter);

        mNoticeChildTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mList directly because the adapter displays that same list.
            NoticeMsgListResp.RowsBean rowsBean = mList.get(position);
            // The extras need the person's id, so rows without psnId show a toast instead of
            // opening the detail screen.
            if (rowsBean != null && rowsBean.getPsnId() != null) {
                Intent intent = mBaseNoticeChild.getIntent(rowsBean.getSndOpflag());
                intent.putExtra("Activity_Notice_Info_ID", rowsBean.getId());
                intent.putExtra("Activity_Notice_PSN_ID", rowsBean.getPsnId().getId());
                intent.putExtra("Activity_Notice_dutyRootid", rowsBean.getDutyRootid());
                startActivity(intent);
            } else {
                ToastUtils.toastShortCenterMsg("该账号未绑定人员信息");
            }
        });
    }

    @Override
    public void dataRefreshUI(NoticeMsgListResp resp) {
        // A response can arrive after the fragment is detached, when its views are no longer
        // usable.
        if (!isAdded()) {
            return;
        }
        mResp = resp;
        // Only a refresh replaces the rows; e.g. 10 rows from a refresh plus a load-more page of
        // 10 gives 20.
        if (mSwipPagingHelp.isRefreshCommit()) {
            mList.clear();
        }

        List<NoticeMsgListResp.RowsBean> rows = resp.getRows();
        // Each row gets this category's item type before being added, which the adapter uses to
        // pick a layout.
        for (NoticeMsgListResp.RowsBean row : rows) {
            row.setItemType(mBaseNoticeChild.getAdapterItemtype());
        }
        mList.addAll(rows);
        mNoticeChildTabAdapter.notifyDataSetChanged();//刷新列表数据集
        // A total of 0 shows the empty view and disables pull and load-more; any other total shows
        // the content.
        if (resp.getTotal() == 0) {
            mLoadingLayout.showEmpty();
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
        } else {
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void swiptoLoadOver(boolean loadMoreCheck) {
        // The helper ends the pull or load animation; loadMoreCheck is passed through unchanged.
        if (isAdded()) {
            mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout, loadMoreCheck);
        }
    }

    @Override
    public void swiptoLoadFailOver() {
        if (!isAdded()) {
            return;
        }

        // Dropping the rows and the response makes the next viewpagerCurrentSelect see zero items
        // and request page 1 again.
        mList.clear();
        mNoticeChildTabAdapter.notifyDataSetChanged();//刷新列表数据集
        mResp = null;
        isFirstToast = true;
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
        mLoadingLayout.showEmpty();//失败显示空
        mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
    }
}
