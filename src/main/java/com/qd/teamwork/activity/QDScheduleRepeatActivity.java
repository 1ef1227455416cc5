/*
 * Lets the user choose one of four repeat options and an end date, and returns "index" and
 * "repeatEndTime" in epoch milliseconds. The end date starts ten days from now. Tapping the
 * end-date row opens a calendar overlay; a clicked day hides the overlay and replaces endTime. The
 * month header follows the calendar's month changes, and initTicks keeps the single visible tick
 * in step with index.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.holder.QDScheduleSelectHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.Calendar;

public class QDScheduleRepeatActivity extends QDBaseActivity implements View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    private String[] strRepeat;
    private View viewTab1, viewTab2, viewTab3, viewTab4, viewEndTime;
    private LinearLayout llCalendar;
    private ImageView ivTick1, ivTick2, ivTick3, ivTick4;
    private TextView tvEndTime;
    private TextView tvMonth;
    private CalendarView calendarView;
    /**
     * Selected repeat option, 0-based; it defaults to 0 from the intent.
     */
    private int index;
    /**
     * Chosen end date in epoch milliseconds; onCreate always sets it, so the result always carries
     * a date.
     */
    private long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_repeat);
        initTitleView();
        // initViews assigns the tick fields and tvEndTime, so it must come before initTicks and
        // the end-date text.
        initViews();
        tvTitleBack.setText(R.string.str_repeat);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_sure);
        index = getIntent().getIntExtra("index", 0);
        // This overrides the tick that initTab1 left visible, so the index passed in wins.
        initTicks();
        viewTab1.setOnClickListener(this);
        viewTab2.setOnClickListener(this);
        viewTab3.setOnClickListener(this);
        viewTab4.setOnClickListener(this);
        viewEndTime.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        llCalendar.setOnClickListener(this);
        calendarView.setOnMonthChangeListener(this);
        Calendar calendar = Calendar.getInstance();
        // Example: opened on the 25th of a 30-day month, this gives the 5th of the next month;
        // Calendar.add rolls the month and the year.
        calendar.add(Calendar.DAY_OF_MONTH, 10);
        // Calendar.MONTH is zero-based, so +1 gives the month number shown here and passed to
        // scrollToCalendar.
        tvMonth.setText(String.format(getResources().getString(R.string.schedule_repeat_month), String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.MONTH) + 1)));
        // The default keeps the current time of day ten days ahead; a calendar pick replaces it
        // with the selected day's value.
        endTime = calendar.getTimeInMillis();
        tvEndTime.setText(QDDateUtils.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // The select listener is attached after the scroll, and onCalendarSelect also ignores
        // selections the user did not click.
        calendarView.setOnCalendarSelectListener(this);
    }

    private void initViews() {
        viewTab1 = findViewById(R.id.view_tab1);
        viewTab2 = findViewById(R.id.view_tab2);
        viewTab3 = findViewById(R.id.view_tab3);
        viewTab4 = findViewById(R.id.view_tab4);
        viewEndTime = findViewById(R.id.view_end_time);
        llCalendar = (LinearLayout) findViewById(R.id.ll_calendar);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        calendarView = (CalendarView) findViewById(R.id.calender_view);
        strRepeat = getResources().getStringArray(R.array.repeat_info);
        initTab1();
        initTab2();
        initTab3();
        initTab4();
        initEndTime();
    }

    private void initTab1() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab1);
        holder.tvName.setText(strRepeat[0]);
        // This visible tick is only temporary, because initTicks in onCreate resets the ticks from
        // index.
        holder.ivTick.setVisibility(View.VISIBLE);
        ivTick1 = holder.ivTick;
    }

    private void initTab2() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab2);
        holder.tvName.setText(strRepeat[1]);
        holder.ivTick.setVisibility(View.GONE);
        ivTick2 = holder.ivTick;
    }

    private void initTab3() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab3);
        holder.tvName.setText(strRepeat[2]);
        holder.ivTick.setVisibility(View.GONE);
        ivTick3 = holder.ivTick;
    }

    private void initTab4() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab4);
        holder.tvName.setText(strRepeat[3]);
        holder.ivTick.setVisibility(View.GONE);
        // The last row hides its divider line.
        holder.ivLine.setVisibility(View.GONE);
        ivTick4 = holder.ivTick;
    }

    private void initEndTime() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewEndTime);
        holder.tvName.setText(R.string.end_date);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvEndTime = holder.tvInfo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_tab1:
                index = 0;
                initTicks();
                break;

            case R.id.view_tab2:
                index = 1;
                initTicks();
                break;

            case R.id.view_tab3:
                index = 2;
                initTicks();
                break;

            case R.id.view_tab4:
                index = 3;
                initTicks();
                break;

            case R.id.view_end_time:
                // Only opens the overlay; endTime changes when a day is clicked.
                llCalendar.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_title_right:
                Intent intent = new Intent();
                intent.putExtra("index", index);
                // The end time is sent whichever repeat option is chosen.
                intent.putExtra("repeatEndTime", endTime);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.ll_calendar:
                // Tapping the overlay closes it and leaves the current end date unchanged.
                llCalendar.setVisibility(View.GONE);
                break;
        }
    }

    private void initTicks() {
        ivTick1.setVisibility(View.GONE);
        ivTick2.setVisibility(View.GONE);
        ivTick3.setVisibility(View.GONE);
        ivTick4.setVisibility(View.GONE);
        switch (index) {
            case 0:
                ivTick1.setVisibility(View.VISIBLE);
                break;

            case 1:
                ivTick2.setVisibility(View.VISIBLE);
                break;

            case 2:
                ivTick3.setVisibility(View.VISIBLE);
                break;

            case 3:
                ivTick4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The year and month are shown as the listener delivers them, with no +1 adjustment.
        tvMonth.setText(String.format(getResources().getString(R.string.schedule_repeat_month), String.valueOf(year), String.valueOf(month)));
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only a selection the user clicked closes the overlay and becomes the end date.
        if (!isClick) {
            return;
        }
        llCalendar.setVisibility(View.GONE);
        endTime = calendar.getTimeInMillis();
        tvEndTime.setText(QDDateUtils.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
    }
}
