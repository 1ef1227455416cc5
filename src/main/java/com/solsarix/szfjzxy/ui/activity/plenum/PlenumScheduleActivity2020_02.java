/*
 * Shows a schedule screen with two lists: a horizontal strip of labels from CenterUtil, whose
 * selection is tracked in lastLabelIndex, and a vertical list of PlenumDateListBean2020 entries
 * backed by the list field. onCreate must bind the views before initView runs, because initCenter
 * and initAdatper configure the bound RecyclerViews. The vertical list is filled only through
 * setDateList, the contract callback. That callback refills the same list object the adapter was
 * built with. Tapping an entry routes to the event info screen with four of that entry's fields.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumDateListRvAdapter2020;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract2020;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumSchedulePresenter2020;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.center.CenterAdapter;
import com.solsarix.szfjzxy.ui.view.center.CenterBean;
import com.solsarix.szfjzxy.ui.view.center.CenterLayoutManager;
import com.solsarix.szfjzxy.ui.view.center.CenterUtil;

import java.util.ArrayList;
import java.util.List;

public class PlenumScheduleActivity2020_02 extends MvpActivity<IBaseView, PlenumSchedulePresenter2020> implements PlenumScheduleContract2020.View{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.centerRView)
    RecyclerView mCenterRView;
    private CenterAdapter centerAdapter;

    private PlenumDateListRvAdapter2020 adapter;
    private Unbinder unbinder;
    /**
     * Index of the selected label. It starts at CenterUtil.getCenterPos() and is overwritten on
     * every label tap, including taps on the label already selected.
     */
    private int lastLabelIndex;
    /**
     * Created once and never reassigned; the adapter receives this object, and setDateList changes
     * its contents in place.
     */
    private List<PlenumDateListBean2020> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_schedule2020_02);
        // Must run before initView, which dereferences mRecyclerView and mCenterRView.
        unbinder = ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this, R.color.colorff7b5c, android.R.color.white);

        initView();
    }

    @Override
    public PlenumSchedulePresenter2020 createPresenter() {
        return new PlenumSchedulePresenter2020();
    }

    private void initView() {
        initCenter();
        initAdatper();
    }

    private void initCenter() {
        final List<CenterBean> centerList = CenterUtil.getCenterList();
        centerAdapter = new CenterAdapter(centerList, this);
        final CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mCenterRView.setLayoutManager(centerLayoutManager);
        mCenterRView.setAdapter(centerAdapter);

        centerAdapter.setOnLabelClickListener(new CenterAdapter.OnLabelClickListener() {
            @Override
            public void onClick(CenterBean label, int pos) {
                // Tapping the selected label again only reassigns the index. Example: with
                // lastLabelIndex 2, tapping 5 clears item 2, scrolls toward 5, selects item 5 and
                // stores 5; tapping 5 again skips this block.
                if (pos != lastLabelIndex) {
                    ToastUtils.toastShortCenterMsg(label.getName());
                    centerList.get(lastLabelIndex).setSelected(false);
                    // Refreshes only the deselected row, with payload 101, instead of rebinding
                    // the whole strip.
                    centerAdapter.notifyItemChanged(lastLabelIndex, 101);

                    centerLayoutManager.smoothScrollToPosition(mCenterRView, new RecyclerView.State(), pos);
                    label.setSelected(true);
                    centerAdapter.notifyItemChanged(pos, 101);
                }

                lastLabelIndex = pos;
            }
        });

        centerAdapter.notifyDataSetChanged();


        // The initial selection is set after the listener exists, so the first tap is compared
        // against this position.
        lastLabelIndex = CenterUtil.getCenterPos();
        mCenterRView.smoothScrollToPosition(lastLabelIndex);
    }

    private void initAdatper() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PlenumDateListRvAdapter2020(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the call until after this callback returns. Every request ends
                // loading with no further page, since nothing is appended here.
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
                // position is used directly as an index into list, and each extra is read from
                // that same entry.
                ARouter.getInstance().build("/home/PlenumeEventInfoActivityUrl")
                        .withString("id",list.get(position).getId())
                        .withString("actMastitle",list.get(position).getActMastitle())
                        .withString("actBegintime",list.get(position).getActBegintime())
                        .withString("actAddress",list.get(position).getActAddress())

                        .navigation();
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDateList(List<PlenumDateListBean2020> lst) {
        // Clearing before adding makes a repeated callback replace rows rather than duplicate
        // them. The null check covers a call that arrives before initAdatper has created the
        // adapter.
        list.clear();
        list.addAll(lst);
        if(null != adapter){
           adapter.notifyDataSetChanged();
        }
    }
}
