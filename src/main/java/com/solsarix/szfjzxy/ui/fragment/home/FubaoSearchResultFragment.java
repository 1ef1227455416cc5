/*
 * Shows one list of search results for a keyword and type, and routes a tapped result to the
 * screen matching its kind. The fragment is the view of a presenter. lazyInit, pull-to-refresh and
 * a refresh event with a matching index all ask for page 1, and the presenter answers through
 * dataRefreshUI, setEmptyView and the progress callbacks. Load-more is switched off, so only that
 * first page is shown. setFirstData must run before the first request so the keyword, type and
 * event index are set.
 */
package com.solsarix.szfjzxy.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultOnlyResp;
import com.solsarix.szfjzxy.event.fubao.FubaoSearchResultRefreshEvnet;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailChildActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionInfoActivity;
import com.solsarix.szfjzxy.ui.adapter.fubao.FubaoSearchResultOnlyListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchResultContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.homepage.fubao.FubaoSearchResultPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FubaoSearchResultFragment extends BaseCacheFragment implements FubaoSearchResultContract.View {
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    private View rootView;
    private FubaoSearchResultPresenter presenter;
    private List<FubaoSearchResultOnlyResp.RowsBean> list = new ArrayList<>();
    private FubaoSearchResultOnlyListRvAdapter adapter;
    private String keyWord;
    private String type;
    private int pageSize = 10;
    /**
     * Never incremented in this class, so every request made here asks for page 1.
     */
    private int pageNo = 1;
    /**
     * Index this instance answers to in refresh events; only events carrying the same index reload
     * it.
     */
    private int currentIndex = 0;

    public void setFirstData(String type, String keyWord, int currentIndex) {
        this.type = type;
        this.keyWord = keyWord;
        this.currentIndex = currentIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView can run more than once for one fragment instance, and
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fubao_search_result, container, false);
        }
        // A cached rootView still attached to an old container is detached, since a view can have
        // only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(FubaoSearchResultFragment.this, rootView);
        initView();
        presenter = new FubaoSearchResultPresenter(FubaoSearchResultFragment.this);
        return rootView;
    }

    @Override
    public void lazyInit() {
        // Shows the progress dialog and sets a 60-second fallback that stops the refresh indicator
        // if no response arrives.
        showWaitDialog("加载中");
        mSwipeRefreshLayout.finishRefresh(60000);
        // Uses the pageNo field, which is still 1 here.
        presenter.refreshDara(pageNo, pageSize, keyWord, type);
    }

    private void initView() {
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new FubaoSearchResultOnlyListRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        // Load-more is off. The listener below only marks the list as ended if it fires anyway.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMoreEnd(false);
                    }
                });
            }
        }, mRecyclerView);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps ntype to a route key: "1" becomes 0 (news detail by nwsId), "2" becomes 1
                // (motion detail) and "3" becomes 2 (opinion info). Any other ntype leaves -1, and
                // the tap does nothing.
                int key = -1;
                String ntype = list.get(position).getNtype();
                switch (ntype) {
                    case "1": {
                        key = 0;
                        break;
                    }
                    case "2": {
                        key = 1;
                        break;
                    }
                    case "3": {
                        key = 2;
                        break;
                    }
                }
                switch (key) {
                    case 0: {
                        ARouter.getInstance().build("/home/WukaiweiNewInfomationInfoActivity")
                                .withString("nwsId", list.get(position).getId())
                                .navigation();
                        break;
                    }
                    case 1: {
                        Intent intent = null;
                        // mtype 5 or 6 opens MotionDetailActivity, and 2, 3, 4 or 7 opens
                        // MotionDetailChildActivity. Any other mtype leaves intent null, so only a
                        // toast is shown.
                        if ("5".equals(list.get(position).getMtype())
                                || "6".equals(list.get(position).getMtype())) {
                            intent = new Intent(getActivity(), MotionDetailActivity.class);
                            intent.putExtra("IntentKeyUtil_field_id", list.get(position).getId());
                        } else if ("2".equals(list.get(position).getMtype())
                                || "3".equals(list.get(position).getMtype())
                                || "4".equals(list.get(position).getMtype())
                                || "7".equals(list.get(position).getMtype())) {
                            intent = new Intent(getActivity(), MotionDetailChildActivity.class);
                            intent.putExtra("IntentKeyUtil_field_id", list.get(position).getId());
                        }
                        if (intent != null) {
                            startActivity(intent);
                        } else {
                            showMyToast("数据异常");
                        }
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(getActivityContext(), PublicOpinionInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        bundle.putString("title", list.get(position).getNwsTitle());
                        // A blank mtype is sent as "1"; for example, a row with mtype "" opens
                        // with type "1".
                        bundle.putString("type", MyStringUtils.isNotBlank(list.get(position).getMtype()) ? list.get(position).getMtype() : "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so events stop reaching the fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the presenter and list can be used directly. Only the
     * instance whose currentIndex equals the event's index reloads; the others ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FubaoSearchResultRefreshEvnet refreshEvnet) {
        if (refreshEvnet != null && currentIndex == refreshEvnet.getIndex()) {
            pageNo = 1;
            presenter.refreshDara(1, pageSize, keyWord, type);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same 60-second fallback as lazyInit, but without showing the progress dialog.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(1, pageSize, keyWord, type);
    }

    @Override
    public void setEmptyView() {
        if (adapter != null)
            adapter.setEmptyView(R.layout.no_data_layout);
    }

    @Override
    public void dataRefreshUI(FubaoSearchResultOnlyResp response, Integer pageNo) {
        // pageNo is the parameter, not the field. Page 1 clears the old rows first, so a null or
        // empty response on page 1 leaves the list empty.
        if (pageNo == 1) {
            list.clear();
        }
        if (response != null && response.getRows() != null && response.getRows().size() > 0) {
            list.addAll(response.getRows());
        }
        // adapter stays null until initAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        // Reports how many rows the adapter currently holds, for use by the presenter.
        return adapter.getData().size();
    }

    @Override
    public void loadOver() {
        // Posted so the end-of-list footer is set on a later main-thread pass rather than inside
        // the current callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void showWaitDialog(String str) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // Also stops the refresh indicator early, ending the 60-second fallback.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

}
