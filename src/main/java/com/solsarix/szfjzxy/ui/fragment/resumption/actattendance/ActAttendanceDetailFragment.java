/*
 * Shows attendance details for the id and type given to newInstance, as a list plus four head
 * counts, on one page of a view pager. onViewCreated reads the arguments and attaches the adapter,
 * which is created once per fragment instance and so outlives a recreated view. When the page is
 * visible, it calls viewpagerCurrentSelect, which asks the presenter for data only while the
 * adapter is empty. The reply arrives in dataRefreshUI, which fills the rows, stores the response
 * and writes the counts through setNumTxt.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actattendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance.ActAttendanceDetailAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance.ActAttendanceDetailContract;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actattendance.ActAttendanceDetailPresenter;

public class ActAttendanceDetailFragment extends MvpViewPagerFrament<IBaseView, ActAttendanceDetailPresenter> implements ActAttendanceDetailContract.View {

    @BindView(R.id.actattendace_detail_recyclerview)
    RecyclerView actattendace_detail_recyclerview;
    @BindView(R.id.partyMemberNumTv)
    TextView partyMemberNumTv;
    @BindView(R.id.stanCommitteeNumTv)
    TextView stanCommitteeNumTv;
    @BindView(R.id.noPartyMemberNumTv)
    TextView noPartyMemberNumTv;
    @BindView(R.id.committeeNumTv)
    TextView committeeNumTv;
    private ActAttendanceDetailAdapter mAdapter;
    /**
     * Last response received, null until the first reply; it is kept so setNumTxt can refill the
     * counts when the view is recreated.
     */
    private ActattendanceDetailResp mActattendanceDetailResp;


    private String mId;
    private String mType;

    public static ActAttendanceDetailFragment newInstance(String id, String type) {

        ActAttendanceDetailFragment fragment = new ActAttendanceDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actattendance_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values come from the arguments set in newInstance; a fragment built another way has
        // null arguments and fails here.
        mId = getArguments().getString("id");
        mType = getArguments().getString("type");

        // Reusing the existing adapter means rows already fetched show again on a recreated view
        // without a new request.
        if (mAdapter == null) {
            mAdapter = new ActAttendanceDetailAdapter(getActivity());
        }
        actattendace_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        actattendace_detail_recyclerview.setAdapter(mAdapter);
        // Writes the counts from a response stored before the view was recreated; on first
        // creation the response is still null and nothing changes.
        setNumTxt();
        if(getUserVisibleHint()){
            viewpagerCurrentSelect();
        }
    }


    @Override
    public ActAttendanceDetailPresenter createPresenter() {
        return new ActAttendanceDetailPresenter();
    }

    @Override
    protected void viewpagerCurrentSelect() {
        //数据保存到内部,防止每次再次请求
        if(mAdapter!=null&&mAdapter.getItemCount()==0){
            mPresenter.getActAttendanceDetail(mId, mType);
        }
    }

    @Override
    public void dataRefreshUI(ActattendanceDetailResp mActattendanceDetailResp, String msg) {
        // Drops a reply that arrives after the fragment is no longer attached, when the bound
        // views may already be gone.
        if(isAdded()){
            // Rows are added to what the adapter already holds, so a reply is only taken while the
            // adapter is still empty.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.addDataAll(mActattendanceDetailResp.getRows());
            }
            mAdapter.notifyDataSetChanged();

            this.mActattendanceDetailResp = mActattendanceDetailResp;
            setNumTxt();
        }
    }

    private void setNumTxt() {
        if (mActattendanceDetailResp != null) {
            partyMemberNumTv.setText(mActattendanceDetailResp.getCpcNumber()); //党员人数
            noPartyMemberNumTv.setText(mActattendanceDetailResp.getNonCcpNumber());  //非党员人数
            stanCommitteeNumTv.setText(mActattendanceDetailResp.getStanCommitteeNumber()); //常委人数
            committeeNumTv.setText(mActattendanceDetailResp.getMemberNumber());  //委员人数
        }
    }
}
