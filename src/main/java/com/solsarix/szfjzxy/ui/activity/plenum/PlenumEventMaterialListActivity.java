/*
 * Shows a paged list of meeting materials with pull-to-refresh and load-more, and opens the detail
 * screen when a row is tapped. A refresh resets pageNo to 1, and each load-more adds one to pageNo
 * before asking the presenter for that page. The presenter calls back into dataRefreshUI,
 * setEmptyView, loadOver, dataLoadFinsh and the dialog methods to update the list and the loading
 * indicators.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialListBean;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumEventMaterialListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialListContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumEventMaterialListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName PlenumEventMaterialListActivity
 * @Description: 会议材料
 */
@Route(path = "/home/PlenumEventMaterialListActivity")
public class PlenumEventMaterialListActivity extends BaseActivity implements PlenumEventMaterialListContract.View {

    private List<PlenumEventMaterialListBean.ListBean> list = new ArrayList<>();
    private PlenumEventMaterialListRvAdapter adapter;
    private Unbinder unbinder;
    /**
     * The page size sent with every request; dataRefreshUI also passes it to paging.
     */
    private int pageSize = 10;
    /**
     * The page last asked for. onRefresh sets it back to 1, and each load-more request increments
     * it first.
     */
    private int pageNo = 1;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;         //自定义刷新
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    private PlenumEventMaterialListPresenter presenter;

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_event_material_list);
        setImmersionStatus(true, 0);
        unbinder = ButterKnife.bind(this);
        initView();
        mSwipeRefreshLayout.autoRefresh();
        presenter = new PlenumEventMaterialListPresenter(this);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.meeting_material);
        initAdapter();
    }


    private void initAdapter() {
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        adapter = new PlenumEventMaterialListRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before the request, so after the first page the next call asks for
                // page 2.
                pageNo++;
                presenter.loadMoreDate(pageNo, pageSize);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the row's did under the "did" key, which the detail activity's injector
                // reads.
                ARouter.getInstance()
                        .build("/home/PlenumEventMaterialInfoActivity")
                        .withString("did", list.get(i).getDid()).navigation();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.black_common_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.black_common_back_iv) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sets a 60-second (60 * 1000 ms) upper limit on the refresh indicator;
        // dissmisssWatiDialog closes it earlier by calling finishRefresh().
        mSwipeRefreshLayout.finishRefresh(60 * 1000);
        // Resetting here makes the next load-more ask for page 2 again.
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize);
    }

    @Override
    public void setEmptyView() {
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(PlenumEventMaterialListBean data, Integer pageNo) {
        // The parameter hides the field. Page 1 replaces the whole list, and any other page is
        // appended to it.
        if (pageNo == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        if (data != null && data.getList() != null) {
            list.addAll(data.getList());
            paging(adapter, pageNo, pageSize);
        }
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    /**
     * Counts the rows the adapter currently holds across all loaded pages.
     */
    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    @Override
    public void loadOver() {
        // Posted to the RecyclerView, so loadMoreEnd runs after the current work in progress
        // rather than inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void showWaitDialog(String loadingMsg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Checked because unbind sets this field to null when the activity is destroyed.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
