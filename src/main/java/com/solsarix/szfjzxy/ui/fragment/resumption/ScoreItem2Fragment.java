/*
 * Lists the duty detail entries handed in through setData and, on a tap, navigates by ARouter to
 * /home/ResumptionRecordInfoActivity, passing the tapped entry's recordId, recSourceId and
 * itemDicId. The root view is inflated once and reused whenever the view is recreated, and each
 * onCreateView rebinds the views and rebuilds the adapter through initView. No data is loaded
 * here: lazyInit is empty, so the list shows only what setData supplied.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption;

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
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ResumptionScoreItem2RvAdapter;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;

import java.util.ArrayList;
import java.util.List;

public class ScoreItem2Fragment extends BaseCacheFragment {

    private View rootView;
    @BindView(R.id.score_item2_fragment_rv)
    RecyclerView mRecyclerView;
    private ResumptionScoreItem2RvAdapter adapter;
    private List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> listf = new ArrayList<>();

    /**
     * initView builds the adapter over whatever list this field holds at that moment, so the data
     * must be set before onCreateView for it to appear.
     */
    public void setData(List<ResumptionScoreItemResp.DutyDetailBeanX.DutyDetailBean> listf) {
        this.listf = listf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.score_item2_fragment, container, false);
        }
        // A reused root may still be attached to the container from an earlier pass; Android
        // refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void lazyInit() {

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        mRecyclerView.setLayoutManager(manager);
        adapter = new ResumptionScoreItem2RvAdapter(listf);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/home/ResumptionRecordInfoActivity")
                        .withString("recordId", listf.get(position).getRecordId())
                        .withString("recSourceId",listf.get(position).getRecSourceId())
                        .withString("itemDicId", listf.get(position).getItemDicId())
                        .navigation();
            }
        });
    }

}
