/*
 * Shows a paged, pull-to-refresh list of logistics support rows, each carrying its support persons
 * as sub-items, and dials a row's lead contact when its phone icon is tapped. The presenter is
 * asked for page 1 once the view exists and again on each pull-to-refresh. Scrolling to the end
 * asks for the page after the one last received, as long as fewer rows are held than the reported
 * total. Replies arrive through dataRefreshUI, which rebuilds or extends mEnsureData (the list
 * shared with the adapter) and stops the spinner. dataLoadFinsh releases the adapter's load-more
 * state.
 */
package com.solsarix.szfjzxy.ui.fragment.plenum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.tool.utils.LogisticsEnsureUtil;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumEnsureAdapter2020;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsEnsureContract2020;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumLogisticsEnsurePresenter2020;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlenumLogisticsEnsureFragment extends MvpFragment<IBaseView,PlenumLogisticsEnsurePresenter2020> implements PlenumLogisticsEnsureContract2020.View {

    /**
     * Inflated once and kept, so a recreated view reuses the same layout and the rows already
     * loaded.
     */
    private View rootView;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mEnsureRecyView;
    private PlenumEnsureAdapter2020 mPlenumEnsureAdapter2020;
    /**
     * Rows asked for per load-more page; the first load and refresh pass the same 20 as a literal.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Page number of the most recent reply, not of the most recent request; load-more asks for
     * pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * Row count the server reports across all pages, compared with loadedRowCount to decide
     * whether more pages exist.
     */
    private int mTotal = 0;
    /**
     * Typed as MultiItemEntity so the expandable adapter can hold sub-items beside the RowsBean
     * entries; this same list instance goes to every adapter built in initEnsureSwipeToLoad.
     */
    private List<MultiItemEntity> mEnsureData = new SecurityList<>();
    public PlenumLogisticsEnsureFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_information, container, false);
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and initView run on every call, so each new view gets fresh bindings and a new
        // adapter over the existing mEnsureData.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load: page 1 with 20 rows, which dataRefreshUI treats as a full reset of the list.
        mPresenter.getMeetingLogistics(1,20);

    }

    @Override
    public PlenumLogisticsEnsurePresenter2020 createPresenter() {
        return new PlenumLogisticsEnsurePresenter2020();
    }


    private void initView() {
        initEnsureSwipeToLoad();
    }

    private void initEnsureSwipeToLoad() {

        mPlenumEnsureAdapter2020 = new PlenumEnsureAdapter2020(mEnsureData);
        mEnsureRecyView.setAdapter(mPlenumEnsureAdapter2020);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mEnsureRecyView.setLayoutManager(layoutManager);
        mPlenumEnsureAdapter2020.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon reacts. The entry at the tapped position is cast to
                // RowsBean, and its sgLeadContact is handed to
                // LogisticsEnsureUtil.gotoSystemCallAct.
                if(view.getId() == R.id.logistics_ensure_telIv){
                    PlenumLogisticsEnsureResp2020.RowsBean rowsBean = (PlenumLogisticsEnsureResp2020.RowsBean) mEnsureData.get(position);
                    LogisticsEnsureUtil.gotoSystemCallAct(getActivity(),rowsBean.getSgLeadContact());
                }
            }
        });
        //设置自动加载更多
        mPlenumEnsureAdapter2020.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is asked for only while fewer rows are loaded than mTotal. pageNo
                // comes from the last reply.
                if (loadedRowCount() < mTotal) {
                    //已经加载出的数量小于总数，才认为可以加载更多
                    mPresenter.getMeetingLogistics(pageNo+1, PAGE_SIZE);
                }
            }
        }, mEnsureRecyView);

        //刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh with 60000 ms caps the spinner at one minute; dataRefreshUI ends
                // it sooner by calling finishRefresh() when a reply arrives.
                mSwipeRefreshLayout.finishRefresh(60000);
                // Refresh restarts from page 1, so the reply clears mEnsureData instead of
                // appending to it.
                mPresenter.getMeetingLogistics(1,20);
            }
        });

    }
    @Override
    public void dissmisssWatiDialog() {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void dataRefreshUI(PlenumLogisticsEnsureResp2020 resp) {
        // Page 1 replaces the list and any other page appends to it, which keeps a pull-to-refresh
        // from duplicating rows.
        if(resp.getPageNo() == 1){
            mEnsureData.clear();
        }
        mTotal = resp.getTotal();
        pageNo = resp.getPageNo();
        List<PlenumLogisticsEnsureResp2020.RowsBean> rowsBeans = resp.getRows();
        // Each row's support persons are attached as its sub-items before the rows are added, so
        // the adapter can expand a row to show them.
        for(PlenumLogisticsEnsureResp2020.RowsBean rowsBean : rowsBeans){
            for(PlenumLogisticsEnsureResp2020.RowsBean.BasPlenSupportPersonListBean basPlenSupportPersonListBean : rowsBean.getBasPlenSupportPersonList()){
                rowsBean.addSubItem(basPlenSupportPersonListBean);
            }
        }
        mEnsureData.addAll(rowsBeans);
        mPlenumEnsureAdapter2020.notifyDataSetChanged();
        mSwipeRefreshLayout.finishRefresh();
        // Example with total 45 and 20 rows a page: after pages 1 and 2 the count is 40, so
        // load-more stays open. Page 3 adds 5, the count reaches 45, and the adapter is told there
        // is no more data. loadMoreEnd(false) keeps the end footer visible, and it is posted so it
        // runs after the current change notification.
        if(resp.getTotal() == loadedRowCount()){
            mEnsureRecyView.post(new Runnable() {
                public void run() {
                    mPlenumEnsureAdapter2020.loadMoreEnd(false);
                }
            });
        }

    }

    @Override
    public void dataLoadFinsh() {
        // Lets the adapter fire onLoadMoreRequested again on the next scroll to the end.
        mPlenumEnsureAdapter2020.loadMoreComplete();
    }

    /**
     * Counts only RowsBean entries, so any sub-item entries in the list do not inflate the figure
     * compared with mTotal; an empty list gives 0.
     */
    private int loadedRowCount() {
        int count = 0;
        for (MultiItemEntity item : mEnsureData) {
            if (item instanceof PlenumLogisticsEnsureResp2020.RowsBean) {
                count++;
            }
        }
        return count;
    }

}
