/*
 * View-pager page that loads and lists rows for the id passed to newInstance. onViewCreated reads
 * that id, reuses or builds the adapter over mSecurityList, attaches it to the RecyclerView and,
 * if the page is already visible, calls viewpagerCurrentSelect. That hook asks the presenter for
 * data only while the adapter is empty, and the presenter answers through dataRefreshUI, which
 * shows the empty state when the total is zero and otherwise fills the list. The base class calls
 * the same hook again when the pager marks this page visible.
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
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager.LogisticsSendGuestAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsSendGuestContract;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.LogisticsSendGuestPresenter;
import com.solsarix.szfjzxy.ui.view.empty.LoadingLayout;

import java.util.List;

public class LogisticsSendGuestFragment extends MvpViewPagerFrament<IBaseView, LogisticsSendGuestPresenter> implements LogisticsSendGuestContract.View {

    @BindView(R.id.actattendace_detail_recyclerview)
    RecyclerView actattendace_detail_recyclerview;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    private LogisticsSendGuestAdapter mAdapter;
    /**
     * Backing list handed to the adapter; like mAdapter, it lives with the fragment instance, so
     * loaded rows survive a destroyed and recreated view.
     */
    private List mSecurityList = new SecurityList();
    private String mId;

    public static LogisticsSendGuestFragment newInstance(String id) {
        LogisticsSendGuestFragment fragment = new LogisticsSendGuestFragment();
        Bundle bundleHome = new Bundle();
        bundleHome.putString("id", id);
        fragment.setArguments(bundleHome);
        return fragment;
    }

    @Override
    public LogisticsSendGuestPresenter createPresenter() {
        return new LogisticsSendGuestPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_guest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance, so any other
        // construction fails here.
        mId = getArguments().getString("id");
        // The adapter from an earlier view is kept, so a recreated view shows the old rows without
        // a new request.
        if (mAdapter == null) {
            mAdapter = new LogisticsSendGuestAdapter(getActivity(), mSecurityList);
        }
        actattendace_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        actattendace_detail_recyclerview.setAdapter(mAdapter);
        // The base class only reacts to setUserVisibleHint, so a page that is already visible when
        // its view is made must start its own load here.
        if (getUserVisibleHint()) {
            viewpagerCurrentSelect();
        }
    }

    @Override
    protected void viewpagerCurrentSelect() {
        // The null check covers setUserVisibleHint(true) arriving before onViewCreated; the empty
        // check stops a reload each time the page is reselected.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            mPresenter.getToListUsedAppOffice(mId);
        }
    }

    @Override
    public void dataRefreshUI(LogisticsReceiveGuestResp data) {
        if (!isAdded()) {
            return;
        }
        // A zero total shows the empty layout and leaves the list untouched.
        if (data.getTotal() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        // Appends rather than replaces, so a reply is only taken while the list is still empty;
        // a page shown twice before the first reply has sent two requests.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.addDataAll(data.getRows());
        }
        mAdapter.notifyDataSetChanged();
        actattendace_detail_recyclerview.scrollBy(0, 1);
    }

}
