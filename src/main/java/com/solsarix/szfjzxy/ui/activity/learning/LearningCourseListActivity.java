/*
 * Shows a paged, pull-to-refresh list of courses for the channel whose id arrives as the pId
 * extra, titled by the title extra, and opens a tapped course through NewsFileHelp. onCreate reads
 * the extras, binds the views, builds the list with a banner header that stays hidden, and asks
 * the presenter for page 1 directly. The refresh listener resets pageNo to 1 and the load-more
 * callback increments it. The presenter answers through dataRefreshUI, loadOver and the dialog
 * callbacks.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.learning.LearningCourseListResp;
import com.solsarix.szfjzxy.tool.NewsFileHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.learning.LearningCourseListAdapter;
import com.solsarix.szfjzxy.ui.contract.learning.LearningCourseListContract;
import com.solsarix.szfjzxy.ui.presenter.learning.LearningCourseListPresenter;
import com.solsarix.szfjzxy.ui.view.SpaceRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LearningCourseListActivity extends BaseActivity implements LearningCourseListContract.View {
    private Unbinder unbinder;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    private LearningCourseListAdapter adapter;
    private LearningCourseListPresenter presenter;
    private int pageSize = 10;
    private int pageNo = 1;
    Banner convenientBanner;
    LinearLayout bannerIndicatorLayout;
    private View headView;
    /**
     * Backing list given to the adapter. Click handling reads courses from it by position, so it
     * is changed in place and never reassigned.
     */
    private List<LearningCourseListResp.RowsBean> list = new ArrayList<>();
    @Autowired
    String pId;
    @Autowired
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_information);
        setImmersionStatus(false, 0f);
        // Read straight from the Intent, so both fields are set even when no ARouter injection
        // runs. Either may be null if its extra is absent.
        pId = getIntent().getStringExtra("pId");
        title = getIntent().getStringExtra("title");
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new LearningCourseListPresenter(this);
        // The first page is requested without going through the refresh layout, so no pull-down
        // header shows for it. pageNo already starts at 1.
        presenter.refreshData(1, pageSize, pId);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // The title is applied only when the Intent carries extras; otherwise the title view keeps
        // its layout text.
        if (bundle != null) {
            commonTitleTv.setText(title);
        }
        setStatusView(statusView, ContextCompat.getColor(LearningCourseListActivity.this, R.color.color015293));
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        headView = getLayoutInflater().inflate(R.layout.common_top_banner_layout, null);
        convenientBanner = headView.findViewById(R.id.common_convenientBanner);
        // The banner is set to GONE right after inflation, so the header is added to the list
        // without showing a banner.
        convenientBanner.setVisibility(View.GONE);
        bannerIndicatorLayout = headView.findViewById(R.id.common__indicator_layout);
        mRecyclerView.addItemDecoration(new SpaceRecycleView(1));
        initAdapter();
    }

    private void initAdapter() {
        adapter = new LearningCourseListAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                presenter.loadMoreData(pageNo, pageSize, pId);
            }
        }, mRecyclerView);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String coursesMediaType = list.get(position).getCoursesMediaType();
                String coursesConnet = list.get(position).getCoursesConnet();
                String id = list.get(position).getId();
                // The tapped course's media type, content and id are handed to
                // NewsFileHelp.openNewsFile together with this activity.
                NewsFileHelp.openNewsFile(coursesMediaType, coursesConnet, LearningCourseListActivity.this, id);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is scheduled to close after 60 seconds in case dissmisssWatiDialog,
                // which closes it at once, is never reached.
                mSwipeRefreshLayout.finishRefresh(60000);
                pageNo = 1;
                presenter.refreshData(pageNo, pageSize, pId);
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
        int i = view.getId();
        if (i == R.id.common_back_iv) {
            finish();
        }
    }

    @Override
    public void setEmptyView() {
        adapter.setEmptyView(R.layout.no_data_layout);
    }

    @Override
    public void dataRefreshUI(LearningCourseListResp data, Integer pageNo) {
        // Page 1 replaces the list and later pages are appended. The whole adapter is then redrawn
        // and the load-more footer reset. For example, if pages 1 and 2 held 10 rows each, a
        // 10-row page 3 grows the list from 20 to 30 rows. The parameter pageNo shadows the field.
        if (pageNo == 1) {
            this.list.clear();
        }
        this.list.addAll(data.getRows());
        adapter.notifyDataSetChanged();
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
        // Posted so loadMoreEnd(false) runs on a later turn of the UI thread's message loop rather
        // than inside the caller.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void showWaitDialog(String s) {
        showProgress();

    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Null-checked because a reply may arrive after onDestroy has unbound the views and
        // cleared this field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
