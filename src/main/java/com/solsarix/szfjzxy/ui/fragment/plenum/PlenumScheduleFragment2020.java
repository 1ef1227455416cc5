/*
 * Shows, as one page of a view pager, the meeting dates for the CenterBean passed to newInstance.
 * onViewCreated reads that bean and wires the RecyclerView to an adapter over mList. If the page
 * is already visible, it then calls viewpagerCurrentSelect, which labels testTv and asks the
 * presenter for the dates. The presenter hands the rows back through setDateList, which refills
 * mList and refreshes the adapter. Tapping a row opens PlenumeEventInfoActivity2020 with that
 * row's bean as an extra.
 */
package com.solsarix.szfjzxy.ui.fragment.plenum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.ui.activity.plenum.PlenumeEventInfoActivity2020;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumDateListRvAdapter2020;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract2020;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumSchedulePresenter2020;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.center.CenterBean;
import com.solsarix.szfjzxy.ui.view.center.CenterUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlenumScheduleFragment2020 extends MvpViewPagerFrament<IBaseView, PlenumSchedulePresenter2020> implements PlenumScheduleContract2020.View {

    @BindView(R.id.testTv)
    TextView testTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * The adapter is constructed over this instance, and setDateList refills it in place rather
     * than assigning a new list.
     */
    private List<PlenumDateListBean2020> mList = new ArrayList<>();
    private PlenumDateListRvAdapter2020 adapter;
    private CenterBean mValue;

    public static PlenumScheduleFragment2020 newInstance(CenterBean value) {
        PlenumScheduleFragment2020 fragment = new PlenumScheduleFragment2020();
        Bundle args = new Bundle();
        // onViewCreated reads this key back, so the fragment must come from this method; without
        // arguments getArguments() is null and that read fails.
        args.putSerializable("value", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plenum_schedule2020, container, false);
        unbinder= ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mValue must be set before viewpagerCurrentSelect runs, since it supplies both the
        // heading and the request parameter; when the page is not yet visible, the request waits
        // for a later viewpagerCurrentSelect call.
        mValue= (CenterBean) getArguments().getSerializable("value");
        initAdatper();
        if(getUserVisibleHint()){
            viewpagerCurrentSelect();
        }
    }

    @Override
    protected void viewpagerCurrentSelect() {
        testTv.setText(mValue.getName());
        mPresenter.getDateList(CenterUtil.getRequestParam(mValue.getName()));
    }


    private void initAdatper() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        adapter = new PlenumDateListRvAdapter2020(mList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is answered with loadMoreEnd(false) on a later turn of the message
                // queue, so no further page is ever fetched, and with false the end-of-list footer
                // stays visible.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadMoreEnd(false);
                    }
                });
            }
        }, mRecyclerView);
        adapter.setEmptyView(R.layout.no_data_layout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PlenumeEventInfoActivity2020.class);
                //传递会议事件具体时间
                intent.putExtra("IntentKeyUtil_field_data", (Serializable) mList.get(position));
                startActivity(intent);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    @Override
    public void setDateList(List<PlenumDateListBean2020> list) {
        mList.clear();
        mList.addAll(list);
        // A reply that lands before initAdatper has run still fills mList, which is the list later
        // handed to the adapter's constructor.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public PlenumSchedulePresenter2020 createPresenter() {
        return new PlenumSchedulePresenter2020();
    }

}
