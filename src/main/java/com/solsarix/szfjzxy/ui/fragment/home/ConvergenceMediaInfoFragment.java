/*
 * Shows a paged, pull-to-refresh list of media info items for one serType/type pair, and opens a
 * detail screen when an item is tapped. The fragment is the view of a presenter. lazyInit and
 * pull-to-refresh ask it for page 1, and scrolling to the end of the list asks for the next page.
 * The presenter answers through dataRefreshUI, loadOver, dataLoadFinsh and setEmptyView. Rows live
 * in one list shared with the adapter, so the fragment edits that list and then tells the adapter
 * to redraw.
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
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.activity.homepage.home.CommonInfoActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.ConvergenceMediaInfoRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoFragmentContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.ConvergenceMediaInfoFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvergenceMediaInfoFragment extends BaseCacheFragment implements ConvergenceMediaInfoFragmentContract.View
{
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    /**
     * Kept across onCreateView calls so the same view tree is returned when the fragment's view is
     * rebuilt.
     */
    private View rootView;
    private ConvergenceMediaInfoFragmentPresenter presenter;
    /**
     * Backing data for the adapter. It is cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<ConvergenceMediaInfoListOnResp.ListBean> list = new ArrayList<>();
    private ConvergenceMediaInfoRvAdapter adapter;
    private int pageSize = 10;
    /**
     * Page last requested. It is reset to 1 on refresh and raised by one before each load-more
     * request.
     */
    private int pageNo = 1;
    private String serType;
    private String type;

    /**
     * Both values are passed unchanged to every presenter request, so this must be called before
     * the first load or the requests carry nulls.
     */
    public void setData(String serType, String type)
    {
        this.serType = serType;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_convergence_media_info, container, false);
        }
        // A view can have only one parent, so a cached rootView still attached to an old container
        // is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        // Binding, the adapter and the presenter are all recreated on each call, even when
        // rootView is reused.
        ButterKnife.bind(ConvergenceMediaInfoFragment.this, rootView);
        initView();
        presenter = new ConvergenceMediaInfoFragmentPresenter(ConvergenceMediaInfoFragment.this);
        return rootView;
    }

    private void initView()
    {
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        initAdapter();
    }

    private void initAdapter()
    {
        adapter = new ConvergenceMediaInfoRvAdapter(list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested()
            {
                // Incremented before the request. For example, after page 1 the first scroll to
                // the end asks for page 2 with a page size of 10.
                pageNo++;
                presenter.loadMoreData(pageNo, pageSize, serType, type);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent(getActivityContext(), CommonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                // A missing title is sent as an empty string, so the detail screen always receives
                // a non-null title.
                bundle.putString("title", list.get(position).getTitle() != null ? list.get(position).getTitle() : "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setEmptyView()
    {
        if (adapter != null)
            adapter.setEmptyView(R.layout.no_data_layout);
    }

    @Override
    public void dataRefreshUI(ConvergenceMediaInfoListOnResp response, Integer pageNo)
    {
        // Here pageNo is the page the presenter loaded, not the field. Page 1 replaces the rows
        // and any other page appends; for example, 10 rows plus a second page of 10 gives 20.
        if (pageNo == 1)
        {
            list.clear();
        }
        list.addAll(response.getList());
        adapter.notifyDataSetChanged();
        // Ends the load-more state so the next scroll to the end can request another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void dataLoadFinsh()
    {
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize()
    {
        return adapter.getData().size();
    }

    @Override
    public void loadOver()
    {
        // Posted to the RecyclerView so the end-of-list footer is set on a later main-thread pass
        // rather than inside the current callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run()
            {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        super.onRefresh(refreshLayout);
        // Sets a 60-second fallback so the refresh indicator stops even if no response arrives;
        // dissmisssWatiDialog stops it sooner.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(1, pageSize, serType, type);
    }

    @Override
    public void lazyInit()
    {
        pageNo = 1;
        presenter.refreshDara(1, pageSize, serType, type);
    }

    @Override
    public void showWaitDialog(String str)
    {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog()
    {
        dismissProgress();
        // Stops the pull-to-refresh indicator as well as the progress dialog, ending the fallback
        // set in onRefresh.
        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.finishRefresh();
        }
    }
}
