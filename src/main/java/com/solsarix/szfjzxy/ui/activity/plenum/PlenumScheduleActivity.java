/*
 * Shows a month calendar with the meetings for the chosen day listed below it. Both onCreate and
 * onCalendarSelect build a zero-padded year-month-day string and hand it to the presenter. The
 * presenter reports back through setDateList, which refills the list the adapter shares and
 * refreshes it. mYear follows the selected date so the year picker opens on it. Tapping a row
 * routes to the event detail screen with that row's fields as string extras.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumDateListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumSchedulePresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程表界面
 * 进入界面默认查询当天的会议数据
 */
@Route(path = "/home/PlenumScheduleActivity")
public class PlenumScheduleActivity extends BaseActivity implements PlenumScheduleContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    private Unbinder unbinder;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.current_day_tv)
    TextView mTextCurrentDay;
    @BindView(R.id.year_tv)
    TextView mTextYear;
    @BindView(R.id.month_data_tv)
    TextView mTextMonthDay;
    @BindView(R.id.lunar_tv)
    TextView mTextLunar;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_status_view)
    View statusView;

    /**
     * Year of the last selected date, seeded with the current year; it is the year the picker
     * opens on.
     */
    private int mYear;
    private PlenumDateListRvAdapter adapter;
    /**
     * The adapter holds this same instance, so the rows must be changed in place; replacing the
     * reference would leave the adapter showing the old list.
     */
    private List<PlenumDateListBean.RowsBean> list = new ArrayList<>();
    private PlenumSchedulePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_schedule);
        setImmersionStatus(true, 0);
        // Binding must follow setContentView and come before initView, which reads the bound
        // views.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new PlenumSchedulePresenter(this);
        StringBuilder builder = new StringBuilder();
        // Months and days below 10 get a leading zero: month 3, day 5 gives "-03-05", while month
        // 11, day 20 stays "-11-20".
        builder.append(mCalendarView.getCurYear()).append("-")
                .append(mCalendarView.getCurMonth() >= 10 ? mCalendarView.getCurMonth() : "0" + mCalendarView.getCurMonth()).append("-")
                .append(mCalendarView.getCurDay() >= 10 ? mCalendarView.getCurDay() : "0" + mCalendarView.getCurDay());
        // The first query is for today, matching the calendar's starting selection.
        presenter.getDateList(builder.toString());
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        initCalendar();
        initData();
        initAdatper();
    }

    private void initCalendar() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(mCalendarView.getCurYear() + "年");
        mYear = mCalendarView.getCurYear();
        // The header shows month and day without padding, unlike the query string.
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText("今");
    }

    private void initData() {
    }

    private void initAdatper() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PlenumDateListRvAdapter(list);
        mRecyclerView.setAdapter(adapter);

        // Every load-more request is ended right away, since a day's rows arrive in one call.
        // Posting to the RecyclerView defers loadMoreEnd until the current layout pass is over.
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

        // Shown whenever list is empty, including when a day has no meetings.
        adapter.setEmptyView(R.layout.no_data_layout);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from list by position, the same list the adapter displays, and
                // passes six of its fields to the detail route.
                ARouter.getInstance().build("/home/PlenumeEventInfoActivityUrl")
                        .withString("id", list.get(position).getId())
                        .withString("actMastitle", list.get(position).getActMastitle())
                        .withString("actBegintime", list.get(position).getActBegintime())
                        .withString("actAddress", list.get(position).getActAddress())
                        .withString("psnName", list.get(position).getPsnName())
                        .withString("psnMobile", list.get(position).getPsnMobile())
                        .navigation();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.black_common_back_iv, R.id.current_day_tv, R.id.date_text_layout, R.id.year_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                finish();
                break;
            case R.id.current_day_tv:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.date_text_layout:
                // A tap on a collapsed calendar only expands it. A tap while expanded opens the
                // year picker, hides the lunar and year labels, and moves the year into the
                // month-day label.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear + "年"));
                break;
        }
    }

    @Override
    public void setDateList(List<PlenumDateListBean.RowsBean> dateList) {
        // Replaces the contents in place; an empty dateList clears the rows and brings up the
        // empty view.
        list.clear();
        list.addAll(dateList);
        // adapter is null only until initAdatper has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        Logger.e("onCalendarOutOfRange===>");
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Logger.e("onCalendarSelect===>" + calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        // Restores the labels that opening the year picker hid.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(calendar.getYear() + "年");
        mTextLunar.setText(calendar.getLunar());
        // Keeping mYear on the chosen year makes the next year picker open there.
        mYear = calendar.getYear();
        StringBuilder builder = new StringBuilder();
        builder.append(calendar.getYear()).append("-")
                .append(calendar.getMonth() >= 10 ? calendar.getMonth() : "0" + calendar.getMonth()).append("-")
                .append(calendar.getDay() >= 10 ? calendar.getDay() : "0" + calendar.getDay());
        presenter.getDateList(builder.toString());
    }

    @Override
    public void onYearChange(int year) {
        Logger.e("onYearChange===>");
        // While the year picker is open, the month-day label carries the year, so scrolling
        // through years updates it.
        mTextMonthDay.setText(year + "年");
    }
}
