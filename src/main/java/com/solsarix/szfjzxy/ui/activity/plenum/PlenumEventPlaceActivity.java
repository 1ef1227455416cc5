/*
 * Looks up seat and place information for a meeting agenda, in one of two modes chosen by
 * IdentityHelp. When isOfficeStaff() is true the screen shows a search box and a list. Otherwise
 * it shows a single detail panel, filled at startup from the first result. onCreate binds views,
 * builds the list adapter, creates the presenter, asks it for the event list that feeds the title
 * picker, and then lets initSearch pick the mode. Results come back through the contract's
 * setEventList and setEventPlaceInfo, and getPerformFilter exposes the current filter text.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumSeatInfoBean;
import com.solsarix.szfjzxy.tool.utils.AlignedTextUtils;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure.PlenumEventPlaceAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventPlaceContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumEventPlacePresenter;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.solsarix.szfjzxy.ui.view.commui.SearchLayout;
import com.orhanobut.logger.Logger;
import com.qd.eldanix.util.QDUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件地点查询
 */
@Route(path = "/home/PlenumEventPlaceActivity")
public class PlenumEventPlaceActivity extends BaseActivity implements PlenumEventPlaceContract.View {


    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.event_place_title)
    TextView topicTitleTv0;
    @BindView(R.id.event_place_title_tv)
    TextView topicTitleTv;
    @BindView(R.id.event_place_info_logo_iv)
    ImageView logoIv;
    @BindView(R.id.event_place_info_name_item)
    TextView infoNameItem;
    @BindView(R.id.event_place_info_seat_item)
    TextView infoSeatItem;
    @BindView(R.id.event_place_info_time_item)
    TextView infoTimeItem;
    @BindView(R.id.event_place_info_circles_item)
    TextView infoCirclesItem;
    @BindView(R.id.searchLayout)
    SearchLayout mSearchLayout;
    @BindView(R.id.perform_filterEt)
    EditText mPerform_filterEt;
    //专员条件查询 else 委员查询无条件查询
    @BindView(R.id.event_place_info_layout)
    MyNestedScrollView event_place_info_layout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyView;
    @BindView(R.id.header_event_searchtotalTv)
    TextView header_event_searchtotalTv;

    private Unbinder unbinder;
    private PlenumEventPlacePresenter presenter;
    /**
     * Duty detail id of the agenda row last chosen in the title picker.
     */
    private String selectId;
    /**
     * Kept in the same order as wheelStrList, so a picker index maps directly to its row here.
     */
    private List<PlenumDateListBean.RowsBean> eventList = new ArrayList<>();
    private List<String> wheelStrList = new ArrayList<>();
    private PlenumEventPlaceAdapter mPlenumEventPlaceAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * sees the changes.
     */
    private List<PlenumSeatInfoBean> mPlaceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plenum_event_place);
        setImmersionStatus(true, 0.0F);
        unbinder = ButterKnife.bind(this);

        initView();
        initRecyView();
        // The presenter must exist before initSearch, because the non-staff branch calls
        // getEventPlaceInfo on it straight away; the adapter is built first so results always have
        // somewhere to go.
        presenter = new PlenumEventPlacePresenter(this);
        // the meetings of the picker on the title row
        presenter.getEventList();
        initSearch();
    }

    private void initView() {
        setStatusView(statusView, getResources().getColor(R.color.colorff7b5c));
        topicTitleTv0.setText(AlignedTextUtils.formatText("议程主题："));
    }

    private void initRecyView() {
        mPlenumEventPlaceAdapter = new PlenumEventPlaceAdapter(mPlaceList);
        mRecyView.setAdapter(mPlenumEventPlaceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(layoutManager);
        mPlenumEventPlaceAdapter.bindToRecyclerView(mRecyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; it nulls every bound view field and removes the click
        // listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.event_place_search_tv, R.id.event_place_title_tv,R.id.perform_searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button hides the keyboard for the filter field, then requests place info;
            // the filter text is read back through getPerformFilter.
            case R.id.perform_searchTv:
                QDUtil.closeKeybord(mPerform_filterEt, this);
                presenter.getEventPlaceInfo();
                break;
            case R.id.event_place_title_tv:
                TimePickerHelp.showOpinionIdTypePicker(this, wheelStrList, topicTitleTv, new TimePickerHelp.SelectIdTypeIndex() {
                    @Override
                    public void selectIndex(int selectIndex) {
                        // selectIndex is a position in wheelStrList, which was built from
                        // eventList in the same order, so index 2 picks the third row's id.
                        selectId = eventList.get(selectIndex).getDutyDetailId();
                        Logger.e(selectId);
                    }
                });
                break;
        }
    }

    @Override
    public void setEventList(List<PlenumDateListBean.RowsBean> rowsBeanList) {
        // A null or empty response leaves eventList unchanged.
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            eventList.addAll(rowsBeanList);
        }

        // Titles are rebuilt from every row in eventList, in the same order, to keep picker
        // indexes aligned with eventList.
        for (PlenumDateListBean.RowsBean bean : eventList) {
            wheelStrList.add(bean.getActMastitle());
        }
    }

    @Override
    public void setEventPlaceInfo(List<PlenumSeatInfoBean> seatInfo) {
        // The staff branch needs a non-null list; a null list for staff falls through to the
        // committee-member check below.
        if (IdentityHelp.isOfficeStaff() && seatInfo != null) {
            mPlaceList.clear();
            mPlaceList.addAll(seatInfo);
            mPlenumEventPlaceAdapter.notifyDataSetChanged();

            int size = seatInfo.size();
            // Three rows, for example, give the header text "人数：3"; an empty result blanks the
            // header and shows the no-data layout.
            if (size > 0) {
                header_event_searchtotalTv.setText("人数：" + size);
            } else {
                header_event_searchtotalTv.setText("");
                mPlenumEventPlaceAdapter.setEmptyView(R.layout.no_data_layout);
            }
        } else if (IdentityHelp.isOfficeCommitteeMember()) {
            // Only the first bean fills the panel; a null, empty or null-first result clears all
            // four fields instead.
            if (seatInfo != null && seatInfo.size() > 0 && seatInfo.get(0) != null) {
                PlenumSeatInfoBean bean = seatInfo.get(0);
                infoNameItem.setText(bean.getPsnName());
                // The seat text is the row value joined directly to the seat value, with no
                // separator.
                infoSeatItem.setText(bean.getStRow() + bean.getStSeat());
                infoCirclesItem.setText(bean.getOrgName());
                // The time field always gets this fixed text rather than a value from the bean.
                infoTimeItem.setText("福建会堂");

            } else {
                infoNameItem.setText("");
                infoSeatItem.setText("");
                infoCirclesItem.setText("");
                infoTimeItem.setText("");
            }
        }
    }

    /**
     * Staff mode shows the search box and list, hides the detail panel, and waits for a search
     * click; the other mode swaps the visibility and fetches at once.
     */
    private void initSearch() {
        if (IdentityHelp.isOfficeStaff()) {
            mSearchLayout.setVisibility(View.VISIBLE);
            mRecyView.setVisibility(View.VISIBLE);
            event_place_info_layout.setVisibility(View.GONE);
            addTextChangedListener();
        } else {
            mSearchLayout.setVisibility(View.GONE);
            mRecyView.setVisibility(View.GONE);
            event_place_info_layout.setVisibility(View.VISIBLE);
            presenter.getEventPlaceInfo();
        }

    }

    @Override
    public String getPerformFilter() {
        return mPerform_filterEt.getText().toString();
    }


    /**
     * Only the delete icon reacts to typing; no search runs here. Empty text sets it INVISIBLE,
     * which keeps its layout space, and any text shows it.
     */
    private void addTextChangedListener() {
        mPerform_filterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mSearchLayout.setDelIvVisible(View.INVISIBLE);
                } else {
                    mSearchLayout.setDelIvVisible(View.VISIBLE);
                }
            }
        });
    }
}
