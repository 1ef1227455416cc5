/*
 * Shows the user's collected items as a paged list with sticky headers, pull-to-refresh and
 * load-more, and lets the user search, open an item, or delete several items in one step. onCreate
 * binds the views, creates the paging helper and the presenter, and wires the list through
 * testDemo. The presenter reports back through dataRefreshUI for each page, swiptoLoadOver or
 * swiptoLoadFailOver to end the refresh state, and dataToInfoLikeColl after a deletion.
 * mSelRowsBean carries the opened row from the item click to onActivityResult, so a row removed in
 * the detail screen is dropped locally without a reload.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.MyCollectionResp;
import com.solsarix.szfjzxy.tool.utils.SwipPagingUpHelp;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity2;
import com.solsarix.szfjzxy.ui.adapter.MyCollectionAdapter;
import com.solsarix.szfjzxy.ui.adapter.OnAdapterItemClickListener;
import com.solsarix.szfjzxy.ui.contract.MyCollectionContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.itemDecoration.DividerDecoration;
import com.solsarix.szfjzxy.ui.presenter.MyCollectionPresenter;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;
import com.qd.eldanix.util.QDUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class MyCollectionActivity extends MvpActivity<IBaseView, MyCollectionPresenter> implements MyCollectionContract.View {

    @BindView(R.id.searchLayout)
    SearchLayout mSearchLayout;
    @BindView(R.id.perform_filterEt)
    EditText mPerform_filterEt;
    @BindView(R.id.editDelTv)
    TextView editDelTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyView;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    /**
     * Sent as the page size with every list request. Each request for page 1 also tells
     * dataRefreshUI to replace the list rather than append to it.
     */
    private int pageSize = 10;

    private MyCollectionAdapter mMyCollectionAdapter;

    /**
     * The row whose detail screen was opened last. It is not cleared afterwards, so a later result
     * with request code 9999 still refers to this row.
     */
    private MyCollectionResp.RowsBean mSelRowsBean;

    private SwipPagingUpHelp mSwipPagingHelp;

    private LoadingDialogManager mLoadingDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Must run before any bound field is used, because the fields are null until ButterKnife
        // assigns them.
        ButterKnife.bind(this);

        mLoadingDialogManager = new LoadingDialogManager();

        mSwipPagingHelp = new SwipPagingUpHelp();
        // The delete button stays disabled until a non-empty page arrives, so edit mode cannot be
        // entered on an empty list.
        editDelTv.setEnabled(false);
        mPresenter.start();
        testDemo();
        addTextChangedListener();
    }

    @Override
    public MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    private void addTextChangedListener()
    {
        mPerform_filterEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // search box does not shift as text appears or disappears.
                if(TextUtils.isEmpty(s.toString()))
                {
                    mSearchLayout.setDelIvVisible(View.INVISIBLE);
                }else{
                    mSearchLayout.setDelIvVisible(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Creates the adapter, the vertical layout, the header and divider decorations, the item click
     * handling and both refresh listeners.
     */
    private void testDemo()
    {
        mMyCollectionAdapter = new MyCollectionAdapter(this);
        mRecyView.setAdapter(mMyCollectionAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);

        // The sticky-header decoration takes its header data from the adapter and caches the
        // headers, so the observer below invalidates that cache.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mMyCollectionAdapter);
        mRecyView.addItemDecoration(headersDecor);
        mRecyView.addItemDecoration(new DividerDecoration(this));

        mMyCollectionAdapter.setOnItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The selected row is stored before the detail screen starts so that
                // onActivityResult can find it again.
                MyCollectionResp.RowsBean mRowsBean = (MyCollectionResp.RowsBean) mMyCollectionAdapter.getItem(pos);
                mSelRowsBean = mRowsBean;
                Intent intent=new Intent(MyCollectionActivity.this, WukaiweiNewInformationInfoActivity2.class);

                Bundle bundle = new Bundle();
                bundle.putString("nwsId", mRowsBean.getId());
                intent.putExtras(bundle);
                intent.putExtra("IntentKeyUtil_field_t_data", true);
                // Request code 9999 is matched in onActivityResult to detect whether the item is
                // still collected.
                startActivityForResult(intent, 9999);
            }
        });

        mMyCollectionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is handled, so headers are refreshed on full notifyDataSetChanged
                // calls and not on item-range notifications.
                headersDecor.invalidateHeaders();
            }
        });


        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The paging helper is reset before page 1 is requested, so that a later load-more
                // continues from the first page.
                mSwipPagingHelp.refreshCommit();
                mPresenter.getMyCollectionList(1, pageSize);
            }
        });


        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSwipPagingHelp.loadMoreCommit();
                // loadMoreCommit runs before getLoadMorePage, so the requested page number
                // reflects the helper's state after the commit.
                mPresenter.getMyCollectionList(mSwipPagingHelp.getLoadMorePage(), pageSize);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 9999)
        {
            // Defaults to true, so the row is kept when the detail screen returns no intent or no
            // flag.
            boolean stillCollected = true;
            if(data != null)
            {
                stillCollected = data.getBooleanExtra("IntentKeyUtil_field_data", true);
            }

            if(!stillCollected){
                if(mSelRowsBean != null)
                {
                    mMyCollectionAdapter.remove(mSelRowsBean);

                    // Uses the same empty and content handling as dataRefreshUI, but judges by the
                    // adapter's local count after the removal.
                    if(mMyCollectionAdapter.getItemCount() == 0)
                    {
                        editDelTv.setEnabled(false);
                        mLoadingLayout.showEmpty();
                        mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
                    }else{
                        editDelTv.setEnabled(true);
                        mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
                        mLoadingLayout.showContent();
                    }
                }
            }
        }
    }


    @OnClick({R.id.perform_searchTv, R.id.editDelTv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId)
        {
            case R.id.editDelTv:

                // This is a two-step button. The first tap enters edit mode. A second tap with
                // nothing selected leaves edit mode. A second tap with a selection sends the
                // selected ids to the presenter, which then answers through dataToInfoLikeColl.
                // The same setAllopen call is used both to enter and to leave the mode.
                if(mMyCollectionAdapter.getAllopen())
                {
                    if(mMyCollectionAdapter.getSelMap().size() == 0)
                    {
                        editDelTv.setText("编辑删除");
                        mMyCollectionAdapter.setAllopen();
                        mMyCollectionAdapter.notifyDataSetChanged();
                    }else{

                        mPresenter.toInfoLikeColl(mMyCollectionAdapter.getSelIds());
                    }
                }else{
                    mMyCollectionAdapter.setAllopen();
                    editDelTv.setText("确认删除");
                    mMyCollectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.perform_searchTv:
                // A search resets paging and requests page 1 with a wait dialog. The filter text
                // reaches the presenter through getPerformFilter.
                mSwipPagingHelp.refreshCommit();
                QDUtil.closeKeybord(mPerform_filterEt, this);
                mPresenter.getMyCollectionListDialog(1, pageSize);
                break;
        }

    }

    @Override
    public void dataRefreshUI(MyCollectionResp mMyCollectionResp)
    {

        // A total of zero shows the empty view, disables the delete button and turns off refresh
        // and load-more in one step.
        if(mMyCollectionResp.getTotal() == 0)
        {
            editDelTv.setEnabled(false);
            mLoadingLayout.showEmpty();
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, false);
        }else{
            editDelTv.setEnabled(true);
            mSwipPagingHelp.setEnable(mSwipeToLoadLayout, true);
            mLoadingLayout.showContent();

            // Page 1 replaces the list and any other page appends to it. For example, with a page
            // size of 10, page 2 adds its rows after the first 10.
            if(mMyCollectionResp.getPageNo() == 1)
            {
                mMyCollectionAdapter.clear();
            }

            mMyCollectionAdapter.addAll(mMyCollectionResp.getRows());
            mMyCollectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dataToInfoLikeColl()
    {
        // After a deletion the selection is cleared and edit mode is left, and then page 1 is
        // reloaded so that the list matches the server.
        mMyCollectionAdapter.clearSelMap();
        if(mMyCollectionAdapter.getAllopen())
        {
            editDelTv.setText("编辑删除");
            mMyCollectionAdapter.setAllopen();
        }

        mPresenter.getMyCollectionListDialog(1, pageSize);
    }

    @Override
    public void swiptoLoadOver(boolean isLoadAll) {
        // isLoadAll lets the helper stop offering load-more once no further pages remain.
        mSwipPagingHelp.swiptoLoadOver(mSwipeToLoadLayout, isLoadAll);
    }


    @Override
    public String getPerformFilter() {
        return mPerform_filterEt.getText().toString();
    }

    @Override
    public void swiptoLoadFailOver() {
        mSwipPagingHelp.swiptoLoadFailOver(mSwipeToLoadLayout);
    }

    @Override
    public void showWaitDialog( String msg ) {
        mLoadingDialogManager.showWaitDialog( msg );
    }

    @Override
    public void dissmisssWatiDialog() { mLoadingDialogManager.dissmisssWatiDialog(); }

}
