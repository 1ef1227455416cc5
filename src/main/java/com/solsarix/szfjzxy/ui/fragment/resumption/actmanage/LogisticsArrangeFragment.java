/*
 * An MVP ViewPager page that shows an activity's meal and vehicle arrangements. newInstance stores
 * the activity id in the arguments. onViewCreated reads the id and, if the page is visible, runs
 * the selection hook. The first selection asks the presenter to load; the presenter answers
 * through dataRefreshUI, which caches the response and fills the two text views. Later selections
 * refill from that cache without another request.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.LogisticsArrangeResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsArrangeContract;
import com.solsarix.szfjzxy.ui.fragment.viewpager.MvpViewPagerFrament;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.LogisticsArrangePresenter;

public class LogisticsArrangeFragment extends MvpViewPagerFrament<IBaseView, LogisticsArrangePresenter> implements LogisticsArrangeContract.View {

    @BindView(R.id.logistics_arrange_dinner_subtitleTv)
    TextView logistics_arrange_dinner_subtitleTv;
    @BindView(R.id.logistics_arrange_vehicle_subtitleTv)
    TextView logistics_arrange_vehicle_subtitleTv;
    /**
     * If this is null, no request is made.
     */
    private String mId;
    /**
     * A null value means nothing has loaded yet, and it decides between requesting and refilling.
     */
    private LogisticsArrangeResp mLogisticsArrangeResp;

    @Override
    protected void viewpagerCurrentSelect() {
        // Until a reply is cached, every selection with an id makes a new request.
        if (mLogisticsArrangeResp == null) {//第一次
            if (mId != null) {
                mPresenter.getLogisticsUsedAppOffice(mId);
            }
        } else {
            fillUI();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_arrange, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only when the fragment was built through newInstance. Otherwise
        // this line throws.
        mId = getArguments().getString("id");
        // Covers the case where the page is already visible when its view is created.
        if (getUserVisibleHint()) {
            viewpagerCurrentSelect();
        }
    }

    public static LogisticsArrangeFragment newInstance(String id) {
        LogisticsArrangeFragment fragment = new LogisticsArrangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LogisticsArrangePresenter createPresenter() {
        return new LogisticsArrangePresenter();
    }

    @Override
    public void dataRefreshUI(LogisticsArrangeResp data) {
        // A reply that arrives after the fragment is detached is dropped and is not cached either.
        if (!isAdded()) return;
        this.mLogisticsArrangeResp = data;
        fillUI();
    }

    private void fillUI() {
        if (mLogisticsArrangeResp != null) {
            // Each memo goes through DataHelp.getHtmlValue and is then replaced by "-" if the
            // result is empty.
            logistics_arrange_dinner_subtitleTv.setText(getNilString(DataHelp.getHtmlValue(mLogisticsArrangeResp.getActMealMemo())));
            logistics_arrange_vehicle_subtitleTv.setText(getNilString(DataHelp.getHtmlValue(mLogisticsArrangeResp.getActCarMemo())));
        }
    }

    /**
     * For example, null or "" becomes "-", and "bus" stays "bus".
     */
    private String getNilString(String str) {
        return TextUtils.isEmpty(str) ? "-" : str;
    }
}
