/*
 * Shows a paged, pull-to-refresh list of media information items for the category passed in as the
 * "serType" extra, with a banner header that scrolls with the list. onCreate binds the views,
 * reads the extras, builds the adapter and then asks the presenter for the banner and page 1. The
 * presenter answers through the contract callbacks: dataRefreshUI fills the list that backs the
 * adapter, loadOver and dataLoadFinsh end load-more, and dissmisssWatiDialog ends the refresh.
 * pageNo is shared by load-more, which advances it, and pull-to-refresh, which resets it. Tapping
 * an item opens CommonInfoActivity with its id and title.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.BannerBean;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.ConvergenceMediaInfoRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewInformationContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.NewInformationPresenter;
import com.solsarix.szfjzxy.ui.view.SpaceRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class NewInformationActivity extends BaseActivity implements NewInformationContract.View {

    /**
     * Inflated in initView and added to the adapter as a header, so the banner scrolls together
     * with the list.
     */
    private View headView;
    Banner convenientBanner;
    LinearLayout bannerIndicatorLayout;
    private List<View> bannerIndicators = new ArrayList<>();
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    private NewInformationPresenter presenter;
    private Unbinder unbinder;
    private ConvergenceMediaInfoRvAdapter adapter;
    /**
     * Stays empty when the intent has no extras; it is passed with every banner, refresh and
     * load-more request.
     */
    private String serType = "";
    private int pageSize = 20;
    /**
     * One-based page counter: load-more advances it and pull-to-refresh sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so dataRefreshUI changes it in place and
     * then notifies the adapter.
     */
    private List<ConvergenceMediaInfoListOnResp.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_information);
        setImmersionStatus(false, 0);
        // Binding must come before initView, which writes commonTitleTv and configures
        // mRecyclerView and mSwipeRefreshLayout.
        unbinder = ButterKnife.bind(NewInformationActivity.this);
        // Runs before the presenter requests because it sets serType, which those requests send.
        initView();
        presenter = new NewInformationPresenter(this);
        presenter.setBannerList(serType);//初始化轮播图数据
        presenter.refreshDara(1, 20,serType);//初始化列表数据
    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            serType = getIntent().getExtras().getString("serType", "");
            commonTitleTv.setText(getIntent().getExtras().getString("title", ""));
        }
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        headView = getLayoutInflater().inflate(R.layout.common_top_banner_layout, null);
        convenientBanner = headView.findViewById(R.id.common_convenientBanner);
        bannerIndicatorLayout = headView.findViewById(R.id.common__indicator_layout);
        mRecyclerView.addItemDecoration(new SpaceRecycleView(1));
        initAdapter();
    }

    /*初始化适配器*/
    private void initAdapter() {
        adapter = new ConvergenceMediaInfoRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//上拉加载的监听
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request, so the first load-more after page 1 asks
                // for page 2.
                pageNo++;
                presenter.loadMoreData(pageNo, pageSize,serType);//上拉加载的处理
            }
        }, mRecyclerView);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewInformationActivity.this, CommonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",list.get(position).getId());//id
                bundle.putString("title",list.get(position).getTitle() != null ? list.get(position).getTitle() : "");//标题
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新功能
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Sets a 60-second upper limit on the refresh animation; dissmisssWatiDialog
                // normally finishes it sooner, once the request completes.
                mSwipeRefreshLayout.finishRefresh(60 * 1000);
                pageNo = 1;
                presenter.refreshDara(pageNo, 20,serType);//刷新操作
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
        if (view.getId() == R.id.common_back_iv) {
            finish();
        }
    }

    @Override
    public void setBannerList(List<BannerBean> list) {
        initBanner(list);
    }

    @Override
    public void setEmptyView() {
        adapter.setEmptyView(R.layout.no_data_layout);//空数据时显示空布局
    }

    @Override
    public void dataRefreshUI(ConvergenceMediaInfoListOnResp listOnResp, Integer pageIndex) {
        // Page 1 replaces the contents and other pages append: with 20 items shown, a page-2 reply
        // of 20 gives 40, while a refresh reply of 5 gives 5.
        if (pageIndex == 1) list.clear();
        list.addAll(listOnResp.getList());//获取集合
        adapter.notifyDataSetChanged();//刷新适配器
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();//获取集合数量
    }

    @Override
    public void loadOver() {
        // Posting to the RecyclerView defers the call to the main thread after any pending work,
        // instead of changing the footer mid-layout.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Passing false keeps the end-of-list footer visible, so the user sees that no
                // more pages follow.
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Checked because unbind in onDestroy sets this field to null, and the callback can still
        // arrive after that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();//重置刷新的状态
        }
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    private void initBanner(List<BannerBean> list) {
    }
}
