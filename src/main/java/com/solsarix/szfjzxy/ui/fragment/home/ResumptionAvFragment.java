/*
 * Shows a paged, pull-to-refresh list of interview entries selected by the two strings passed to
 * setData. Pages of 20 are loaded through ResumptionAvPresenter and returned through the
 * ResumptionAvContract.View callbacks. lazyInit and onRefresh both reset to page 1, and the
 * load-more listener requests the next page. dataRefreshUI replaces or appends rows in the shared
 * list and then notifies the adapter. Tapping a row starts CommonInfoAvActivity with that row's
 * id.
 */
package com.solsarix.szfjzxy.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.ui.activity.homepage.home.CommonInfoAvActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.ResumptionAvRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ResumptionAvContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.ResumptionAvPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumptionAvFragment extends BaseCacheFragment implements ResumptionAvContract.View  {

    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;

    private View rootView;
    private ResumptionAvPresenter presenter;
    private ResumptionAvRvAdapter adapter;
    private List<MemberInterViewBean.ListBean> list=new ArrayList<MemberInterViewBean.ListBean>();
    private int pageSize=20;
    private int pageNo=1;
    /**
     * Empty defaults mean the presenter receives "" rather than null if setData was never called.
     */
    private String serType="";
    private String type="";


    public void setData(String serType,String type) {
        this.serType = serType;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused across view recreation and detached from its old parent before
        // it is returned again.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_resumption_av,container,false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        ButterKnife.bind(this,rootView);
        initView();
        presenter=new ResumptionAvPresenter(this);
        return rootView;
    }

    private void initView() {
        initSmartRecycleView(mSwipeRefreshLayout,mRecyclerView);
        this.initAdapter();
    }

    private void initAdapter() {
        adapter = new ResumptionAvRvAdapter(list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                pageNo+=1;
                presenter.loadMoreData(pageNo,pageSize,serType,type);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                跳转到详情
                Intent intent = new Intent(getActivityContext(), CommonInfoAvActivity.class);
                Bundle bundle=new Bundle();
                // The row id is passed under the key "id". position indexes the fragment's list.
                bundle.putString("id",list.get(position).getId());
                intent.putExtras(bundle);
                ResumptionAvFragment.this.startActivity(intent);

            }
        });
    }

    @Override
    public void setEmptyView() {
        if(adapter!=null){
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }
    @Override
    public void dataRefreshUI(MemberInterViewBean memberInterViewBean, Integer pageNo) {
        // Only a page-1 result clears the list. For example, page 2 with 20 rows grows a 20-row
        // list to 40.
        if(pageNo==1)list.clear();//先把list 里的数据清空
        list.addAll(memberInterViewBean.getList());
        adapter.notifyDataSetChanged();
        // Marks the current load-more finished so that reaching the end again can request another
        // page.
        adapter.loadMoreComplete();
    }
    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }
    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }
    @Override
    public void loadOver() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // After the base handling, the indicator is capped at 60 000 ms, and dissmisssWatiDialog
        // closes it earlier.
        mSwipeRefreshLayout.finishRefresh(60*1000);
        pageNo=1;
        presenter.refreshDara(pageNo,pageSize,serType,type);
    }
    @Override
    public void lazyInit() {
        // Unlike onRefresh, this shows no progress dialog. It starts the refresh timer and
        // requests page 1.
        mSwipeRefreshLayout.finishRefresh(60*1000);
        pageNo=1;
        presenter.refreshDara(pageNo,pageSize,serType,type);
    }
    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }
    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        if(mSwipeRefreshLayout!=null)mSwipeRefreshLayout.finishRefresh();
    }
}
