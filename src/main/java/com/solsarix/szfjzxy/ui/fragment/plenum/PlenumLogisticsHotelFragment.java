/*
 * Shows a paged, pull-to-refresh list of PlenumLogisticsHotelResp rows and dials a row's contact
 * when its phone icon is tapped. Page 1 is requested once the view exists and on each
 * pull-to-refresh. Reaching the end of the list requests the page after the last one received,
 * while the adapter holds fewer entries than the reported total. dataRefreshUI resets or extends
 * mEnsureData (the list given to the adapter) and stops the spinner, and dataLoadFinsh lets the
 * adapter ask for another page.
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
import com.solsarix.szfjzxy.tool.utils.LogisticsEnsureUtil;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumLogisticsHotelAdapter2020;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsHotelContract;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsHotelResp;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumLogisticsHotelPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlenumLogisticsHotelFragment extends MvpFragment<IBaseView,PlenumLogisticsHotelPresenter> implements PlenumLogisticsHotelContract.View {

    /**
     * Kept across view recreation so the layout and the loaded rows survive.
     */
    private View rootView;
    private PlenumLogisticsHotelAdapter2020 mPlenumLogisticsHotelAdapter;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mEnsureRecyView;
    private final int PAGE_SIZE = 20;
    /**
     * Page of the last reply, not of the last request; load-more asks for pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * Total rows reported by the server, compared with the adapter's entry count.
     */
    private int mTotal = 0;
    /**
     * Same list instance is handed to each adapter that initEnsureSwipeToLoad creates.
     */
    private List<PlenumLogisticsHotelResp.RowsBean> mEnsureData = new SecurityList<>();
    public PlenumLogisticsHotelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_information, container, false);
        }
        // Detaches the cached root from its old container, since a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation, giving fresh bindings and a new adapter over the existing
        // rows.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load asks for page 1, so the reply clears any rows left from before.
        mPresenter.getMeetingLogistics(1,PAGE_SIZE);

    }

    @Override
    public PlenumLogisticsHotelPresenter createPresenter() {
        return new PlenumLogisticsHotelPresenter();
    }


    private void initView() {
        initEnsureSwipeToLoad();
    }

    private void initEnsureSwipeToLoad() {

        mPlenumLogisticsHotelAdapter = new PlenumLogisticsHotelAdapter2020(mEnsureData);
        mEnsureRecyView.setAdapter(mPlenumLogisticsHotelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mEnsureRecyView.setLayoutManager(layoutManager);
        mPlenumLogisticsHotelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon reacts; the row at the tapped position supplies hoContact to
                // LogisticsEnsureUtil.gotoSystemCallAct.
                if(view.getId() == R.id.logistics_ensure_telIv){
                    PlenumLogisticsHotelResp.RowsBean rowsBean = mEnsureData.get(position);
                    LogisticsEnsureUtil.gotoSystemCallAct(getActivity(),rowsBean.getHoContact());
                }
            }
        });
        //设置自动加载更多
        mPlenumLogisticsHotelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getData().size() counts every entry the adapter holds; pageNo is the page of the
                // last reply.
                if (mPlenumLogisticsHotelAdapter.getData().size() < mTotal) {
                    //已经加载出的数量小于总数，才认为可以加载更多
                    mPresenter.getMeetingLogistics(pageNo+1, PAGE_SIZE);
                }
            }
        }, mEnsureRecyView);

        //刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Caps the spinner at 60000 ms; a reply ends it at once through finishRefresh() in
                // dataRefreshUI.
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
    public void dataRefreshUI(PlenumLogisticsHotelResp resp) {
        // Page 1 replaces the rows and later pages append, so a refresh does not duplicate
        // entries.
        if(resp.getPageNo() == 1){
            mEnsureData.clear();
        }
        mTotal = resp.getTotal();
        pageNo = resp.getPageNo();
        mEnsureData.addAll(resp.getRows());
        mPlenumLogisticsHotelAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.finishRefresh();
        // Example with total 30 and 20 rows a page: page 1 leaves 20 of 30, so load-more stays
        // open; page 2 adds 10 and reaches 30. loadMoreEnd(false) is posted to run after the
        // current notification and keeps the end footer visible.
        if(resp.getTotal() == mPlenumLogisticsHotelAdapter.getData().size()){
            mEnsureRecyView.post(new Runnable() {
                public void run() {
                    mPlenumLogisticsHotelAdapter.loadMoreEnd(false);
                }
            });
        }
    }

    @Override
    public void dataLoadFinsh() {
        // Lets the adapter trigger onLoadMoreRequested again on the next scroll to the end.
        mPlenumLogisticsHotelAdapter.loadMoreComplete();
    }

}
