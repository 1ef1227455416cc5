/*
 * Shows a paged, pull-to-refresh list of PlenumLogisticsPetitionResp rows and dials a row's
 * contact mobile when its phone icon is tapped. Page 1 is requested once the view exists and on
 * each pull-to-refresh. Scrolling to the end requests the page after the last one received, while
 * the adapter holds fewer entries than the reported total. dataRefreshUI resets or extends
 * mEnsureData (the list handed to the adapter) and ends the spinner, and dataLoadFinsh re-arms the
 * adapter's load-more.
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
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsPetitionResp;
import com.solsarix.szfjzxy.tool.utils.LogisticsEnsureUtil;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsPetitionAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsPetitionContract;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumLogisticsPetitionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlenumLogisticsPetitionFragment extends MvpFragment<IBaseView, PlenumLogisticsPetitionPresenter> implements PlenumLogisticsPetitionContract.View {

    /**
     * Inflated once and reused, so a recreated view keeps the layout and the rows already loaded.
     */
    private View rootView;
    private PlenumLogisticsPetitionAdapter mPlenumLogisticsPetitionAdapter;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mEnsureRecyView;
    private final int PAGE_SIZE = 20;
    /**
     * Page number of the last reply rather than the last request; load-more asks for pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * Total reported by the server, compared with the adapter's entry count.
     */
    private int mTotal = 0;
    /**
     * Each adapter built in initEnsureSwipeToLoad receives this same list instance.
     */
    private List<PlenumLogisticsPetitionResp.RowsBean> mEnsureData = new SecurityList<>();
    public PlenumLogisticsPetitionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_information, container, false);
        }
        // A view can have only one parent, so the cached root is removed from its previous
        // container first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and initView run on every call, so each new view gets new bindings and a new
        // adapter over the same rows.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests page 1 with 20 rows, so the reply replaces whatever rows the list still holds.
        mPresenter.getMeetingLogistics(1,20);

    }

    @Override
    public PlenumLogisticsPetitionPresenter createPresenter() {
        return new PlenumLogisticsPetitionPresenter();
    }


    private void initView() {
        initEnsureSwipeToLoad();
    }

    private void initEnsureSwipeToLoad() {

        mPlenumLogisticsPetitionAdapter = new PlenumLogisticsPetitionAdapter(mEnsureData);
        mEnsureRecyView.setAdapter(mPlenumLogisticsPetitionAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mEnsureRecyView.setLayoutManager(layoutManager);
        mPlenumLogisticsPetitionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon reacts; the row at the tapped position supplies
                // prContactMobile to LogisticsEnsureUtil.gotoSystemCallAct.
                if(view.getId() == R.id.logistics_ensure_telIv){
                    PlenumLogisticsPetitionResp.RowsBean rowsBean = mEnsureData.get(position);
                    LogisticsEnsureUtil.gotoSystemCallAct(getActivity(),rowsBean.getPrContactMobile());
                }
            }
        });
        //设置自动加载更多
        mPlenumLogisticsPetitionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter's data size counts every entry it holds; pageNo is the page of the
                // last reply.
                if (mPlenumLogisticsPetitionAdapter.getData().size() < mTotal) {
                    //已经加载出的数量小于总数，才认为可以加载更多
                    mPresenter.getMeetingLogistics(pageNo+1, PAGE_SIZE);
                }
            }
        }, mEnsureRecyView);

        //刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sets an upper bound of 60000 ms on the spinner; finishRefresh() in dataRefreshUI
                // ends it as soon as a reply arrives.
                mSwipeRefreshLayout.finishRefresh(60000);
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
    public void dataRefreshUI(PlenumLogisticsPetitionResp resp) {
        // Page 1 replaces the rows and later pages append, so a pull-to-refresh does not duplicate
        // them.
        if(resp.getPageNo() == 1){
            mEnsureData.clear();
        }
        mTotal = resp.getTotal();
        pageNo = resp.getPageNo();
        mEnsureData.addAll(resp.getRows());
        mPlenumLogisticsPetitionAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.finishRefresh();
        // Example with total 25 and 20 rows a page: page 1 leaves 20 of 25, so more can load; page
        // 2 adds 5 and the sizes match. loadMoreEnd(false) is posted to run after the current
        // notification and keeps the end footer shown.
        if(resp.getTotal() == mPlenumLogisticsPetitionAdapter.getData().size()){
            mEnsureRecyView.post(new Runnable() {
                public void run() {
                    mPlenumLogisticsPetitionAdapter.loadMoreEnd(false);
                }
            });
        }
    }

    @Override
    public void dataLoadFinsh() {
        // Allows the adapter to fire onLoadMoreRequested again on the next scroll to the end.
        mPlenumLogisticsPetitionAdapter.loadMoreComplete();
    }

}
