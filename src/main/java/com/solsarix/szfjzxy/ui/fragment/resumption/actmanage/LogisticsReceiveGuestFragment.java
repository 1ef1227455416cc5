/*
 * An MVP ViewPager page that lists the guest-reception entries for an activity id in a vertical
 * RecyclerView, with a LoadingLayout for the empty state. newInstance stores the id, and
 * onViewCreated reads it, attaches the adapter and, if the page is visible, runs the selection
 * hook. That hook requests data only while the adapter holds no items. The presenter's reply comes
 * back through dataRefreshUI, which shows the empty view when the total is zero and otherwise
 * fills the adapter once.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager.LogisticsReceiveGuestAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsReceiveGuestContract;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.LogisticsReceiveGuestPresenter;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

import java.util.List;

public class LogisticsReceiveGuestFragment extends MvpViewPagerFrament<IBaseView, LogisticsReceiveGuestPresenter> implements LogisticsReceiveGuestContract.View {

    @BindView(R.id.actattendace_detail_recyclerview)
    RecyclerView actattendace_detail_recyclerview;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    private LogisticsReceiveGuestAdapter mAdapter;
    /**
     * This list backs the adapter. It lives as long as the fragment, so loaded rows survive when
     * the view is recreated.
     */
    private List mSecurityList = new SecurityList();
    private String mId;

    @Override
    protected void viewpagerCurrentSelect() {
        // Before onViewCreated the adapter is null, so nothing is requested. After a zero-total
        // reply the adapter stays empty, so each later selection requests again.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            mPresenter.getComeListUsedAppOffice(mId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_guest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only for fragments built through newInstance.
        mId = getArguments().getString("id");
        // The adapter is created once and reused. Each new view gets a fresh layout manager and
        // the existing adapter.
        if (mAdapter == null) {
            mAdapter = new LogisticsReceiveGuestAdapter(getActivity(), mSecurityList);
        }
        actattendace_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        actattendace_detail_recyclerview.setAdapter(mAdapter);
        if (getUserVisibleHint()) {
            viewpagerCurrentSelect();
        }
    }

    public static LogisticsReceiveGuestFragment newInstance(String id) {
        LogisticsReceiveGuestFragment fragment = new LogisticsReceiveGuestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LogisticsReceiveGuestPresenter createPresenter() {
        return new LogisticsReceiveGuestPresenter();
    }

    @Override
    public void dataRefreshUI(LogisticsReceiveGuestResp data) {
        // A reply that arrives after detach is ignored.
        if (!isAdded()) return;

        // data must not be null. When the total is zero, any rows in the reply are ignored and
        // only the empty view is shown.
        if (data.getTotal() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            // Rows are appended to what the adapter already holds, not replacing it, so a reply is
            // only taken while the list is still empty.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.addDataAll(data.getRows());
            }
            // The adapter is notified even when the rows were skipped because it already held
            // items.
            mAdapter.notifyDataSetChanged();
            actattendace_detail_recyclerview.scrollBy(0, 1);
        }
    }
}
