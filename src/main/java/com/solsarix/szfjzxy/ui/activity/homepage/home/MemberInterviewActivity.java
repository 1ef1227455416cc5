/*
 * Shows a paged list of member interview entries that MemberInterviewPresenter fetches for a
 * serType string taken from the launching intent. onCreate binds the views, reads the extras and
 * builds the adapter before it creates the presenter and asks for page 1. Pull-to-refresh resets
 * pageNo to 1, and load-more increments it. The presenter answers through the View methods:
 * dataRefreshUI replaces or appends rows, loadOver stops paging, and setEmptyView shows the empty
 * layout. Tapping a row opens CommonInfoActivity with that row's id and title.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.MemberInterViewRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.MemberInterviewContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.MemberInterviewPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberInterviewActivity extends BaseActivity implements MemberInterviewContract.View {
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_status_view)
    View statusView;
    private Unbinder unbinder;
    private MemberInterViewRvAdapter adapter;
    private MemberInterviewPresenter presenter;
    /**
     * Stays empty when the intent has no extras, and is sent to the presenter as it is.
     */
    private String serType = "";
    /**
     * The adapter is built over this same list instance, so rows are changed by clearing and
     * adding here and then notifying, never by reassigning the field.
     */
    private List<MemberInterViewBean.ListBean> list = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Counts up from 1. It goes up by one for each load-more request and is reset to 1 on refresh.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_interview);
        setImmersionStatus(false, 0f);
        // Must run before initView, which writes to commonTitleTv and hands the bound views to
        // setStatusView and initSmartRecycleView.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter=new MemberInterviewPresenter(this);
        // The first request uses page 1, so dataRefreshUI clears the list before adding.
        presenter.refreshDara(pageNo,pageSize,serType);
    }

    private void initView() {
        // Without extras, serType stays empty and the title keeps whatever the layout shows.
        if (getIntent().getExtras() != null) {
            serType = getIntent().getExtras().getString("serType", "");
            commonTitleTv.setText(getIntent().getExtras().getString("title", ""));
        }
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MemberInterViewRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 获取更多数据
                pageNo++;
                // The page number is advanced before the request, so the presenter receives the
                // number of the page that is wanted next, for example 2 after the first page.
                presenter.loadMoreData(pageNo, pageSize, serType);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MemberInterviewActivity.this, CommonInfoActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes the activity's list, which is the list the adapter shows.
                bundle.putString("id", list.get(position).getId());
                // A null title is replaced by an empty string, so CommonInfoActivity always
                // receives a string extra.
                bundle.putString("title", list.get(position).getTitle() != null ? list.get(position).getTitle() : "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setEmptyView() {
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(MemberInterViewBean data, Integer pageIndex) {
        // Page 1 means a fresh result, so the old rows are dropped first. For example, after a
        // refresh that returns 20 rows on top of 40 loaded rows, the list holds 20 rows. Any other
        // page appends.
        if (pageIndex == 1) {
            list.clear();
        }
        list.addAll(data.getList());
        adapter.notifyDataSetChanged();
        // Ends the adapter's loading state so a later scroll to the bottom can request the next
        // page.
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        // Reads the adapter's data, which is backed by the same list the activity fills.
        return adapter.getData().size();
    }

    @Override
    public void loadOver() {
        // 数据已全部加载
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 设置刷新超时时间  1分钟
        mSwipeRefreshLayout.finishRefresh(1000 * 60);
        // After the reset, the next load-more request asks for page 2 again.
        pageNo = 1;
        presenter.refreshDara(pageNo, pageSize,serType);
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The null check covers a call that arrives after unbind has cleared the bound field.
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
