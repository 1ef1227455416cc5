/*
 * Shows a paged, searchable list of files for one activity id, requesting pages through
 * ActFilePresenter and receiving results through the ActFileContract.View callbacks. The search
 * box text, sent as an empty string when blank, and pageNo drive every request: the keyboard
 * search action, the search button and pull-to-refresh reset pageNo to 1, while the adapter's
 * load-more listener increments it. dataRefreshUI replaces the rows on page 1 and appends them
 * otherwise. Tapping a row opens /home/ActFileInfoActivity with that row's fields. onCreate must
 * bind views before initView and initAdapter use them.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileListResp;
import com.solsarix.szfjzxy.tool.utils.ImageLoader;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion.ActFlieListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.ActFilePresenter;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ActFileActivity")
public class ActFileActivity extends BaseActivity implements ActFileContract.View {


    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.act_file_search_et)
    EditText searchEt;
    @BindView(R.id.act_file_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_file_sr)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled from the "actId" intent extra by the ARouter injector; it is sent with every list
     * request and forwarded to the detail screen.
     */
    String actId;


    private ActFlieListRvAdapter adapter;
    private ActFilePresenter presenter;
    private Unbinder unbinder;
    /**
     * The adapter is built on this list and the item click handler reads rows from it by position,
     * so rows must stay in the order the adapter shows.
     */
    private List<ActFileListResp.RowsBean> data = new ArrayList<>();


    private int pageSize = 10;
    /**
     * pageNo is 1-based; with pageSize 10, page 1 covers rows 1-10 and page 2 covers rows 11-20.
     */
    private int pageNo = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_file);
        // Registers an image loader for the preview library; onDestroy clears that loader's
        // memory.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        setImmersionStatus(true, 0);
        // Binding must come before initView and initAdapter, which use the bound views; onDestroy
        // releases the binding through this unbinder.
        unbinder = ButterKnife.bind(this);
        initView();
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
        presenter = new ActFilePresenter(this);

        mSwipeRefreshLayout.autoRefresh();
        // The first request uses an empty keyword and page 1, which matches pageNo's starting
        // value.
        presenter.refreshData(actId, "" , 1 , pageSize);
    }

    private void initAdapter() {
        adapter = new ActFlieListRvAdapter(data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so after page 1 this asks for page 2
                // with the current keyword.
                pageNo++;
                presenter.loadMoreData(actId, TextUtils.isEmpty(searchEt.getText().toString()) ? "" :searchEt.getText().toString(), pageNo ,pageSize);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes data directly and supplies the id, type and check
                // state that the detail screen receives.
                ARouter.getInstance().build("/home/ActFileInfoActivity")
                        .withString("id" ,data.get(position).getId())
                        .withString("actId", actId)
                        .withString("type" ,data.get(position).getAtchType())
                        .withString("achkState" ,data.get(position).getAchkState())
                        .navigation();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state hides the soft keyboard if it is showing.
                if (KeyboardUtils.isSoftInputVisible(ActFileActivity.this)) {
                    KeyboardUtils.hideSoftInput(ActFileActivity.this);
                }

            }
        });
    }


    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this,R.color.white));
        titleTv.setText(R.string.act_data);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a new search from page 1; returning false
                // leaves the event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo =1;
                    presenter.refreshData(actId, TextUtils.isEmpty(searchEt.getText().toString()) ? "" :searchEt.getText().toString(), pageNo ,pageSize);

                    if (KeyboardUtils.isSoftInputVisible(ActFileActivity.this)) {
                        KeyboardUtils.hideSoftInput(ActFileActivity.this);
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        unbinder.unbind();
    }

    @OnClick({R.id.black_common_back_iv, R.id.act_file_search_action_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            case R.id.act_file_search_action_tv:
                // Same reset as the keyboard search: page 1 with the current keyword, then the
                // keyboard is hidden.
                pageNo =1;
                presenter.refreshData(actId, TextUtils.isEmpty(searchEt.getText().toString()) ? "" :searchEt.getText().toString(), pageNo ,pageSize);
                if (KeyboardUtils.isSoftInputVisible(ActFileActivity.this)) {
                    KeyboardUtils.hideSoftInput(ActFileActivity.this);
                }
                break;
        }
    }

    @Override
    public void setEmptyView() {
        // The null check covers calls that arrive before initAdapter has created the adapter.
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(ActFileListResp data, Integer pageNo) {
        // Page 1 marks a fresh query, so earlier rows are dropped; later pages are appended, for
        // example page 2 adds up to 10 more rows.
        if (pageNo == 1) {
            this.data.clear();
        }
        this.data.addAll(data.getRows());
        adapter.notifyDataSetChanged();
        // Clears the adapter's loading state so that reaching the end of the list again can
        // request another page.
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        // Counts the rows the adapter currently holds, which after dataRefreshUI are the contents
        // of data.
        return adapter.getData().size();
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadOver() {
        // loadMoreEnd is posted to the RecyclerView's message queue, so it runs after the work
        // already queued on that view.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The 60 * 1000 ms delay closes the refresh indicator after 60 seconds at the latest;
        // dissmisssWatiDialog closes it earlier when the request ends.
        mSwipeRefreshLayout.finishRefresh(60 * 1000 );
        pageNo =1;
        presenter.refreshData(actId,TextUtils.isEmpty(searchEt.getText().toString()) ? "" :searchEt.getText().toString(), pageNo ,pageSize);
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The null check covers calls that arrive after unbind has cleared the view field.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.finishRefresh();
    }
}
