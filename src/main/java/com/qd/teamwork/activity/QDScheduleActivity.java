/*
 * Shows the signed-in user's schedules on a month calendar, marking each day a schedule covers and
 * listing that day's schedules below. After getSelfScheduleList loads the list, initSchedules
 * expands each schedule into every day from its begin to its end. It fills scheduleList (day key
 * to schedules) and schemeMap (day key to calendar mark), both keyed by the yyyyMMdd string from
 * toString. Selecting a day shows its entry from scheduleList. Results from the create and detail
 * screens change scheduleDataList, and initScheduleData then rebuilds both maps and the marks from
 * it.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDSchedule;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDScheduleAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDScheduleActivity extends QDBaseActivity implements CalendarView.OnMonthChangeListener, View.OnClickListener, CalendarView.OnCalendarSelectListener {

    private TextView tvYear, tvMonth;
    private CalendarView calendarView;
    private FloatingActionButton floatingActionButton;
    private ListView listView;

    /**
     * Maps a day key to the schedules touching that day. initSchedules clears and rebuilds it on
     * every change.
     */
    private HashMap<String, List<QDSchedule>> scheduleList;
    private Map<String, Calendar> schemeMap;
    private QDScheduleAdapter adapter;
    /**
     * The master list: each create, edit and delete changes it and then rebuilds the maps.
     */
    private List<QDSchedule> scheduleDataList = new ArrayList<>();

    private int selectIndex;
    /**
     * The schedule last opened from the list. deleteSchedule relies on it when the detail screen
     * reports a deletion.
     */
    private String selectedScheduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        initView();
        initTitleView();
        tvTitleBack.setText(R.string.str_schedule);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_today);

        tvYear.setText(calendarView.getCurYear() + "年");
        tvMonth.setText(calendarView.getCurMonth() + "月");
        scheduleList = new HashMap<>();
        schemeMap = new HashMap<>();
        adapter = new QDScheduleAdapter(context);
        listView.setAdapter(adapter);
        tvTitleRight.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
        getSelfScheduleList();
        // Opens the detail screen for the tapped schedule, passing its id and the selected day,
        // and remembers the id in case a delete result comes back.
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> adapterView, View view, int position, long id) {
                selectIndex = position;
                QDSchedule item = adapter.getItem(position);
                selectedScheduleId = item.getId();
                Intent intent = new Intent(context, QDScheduleDetailActivity.class);
                intent.putExtra("scheduleId", item.getId());
                intent.putExtra("timeInMillis", calendarView.getSelectedCalendar().getTimeInMillis());
                startActivityForResult(intent, QDReqCode.REQ_CODE_SCHEDULE_DETAIL);
            }
        });
    }

    /**
     * 初始化布局中的各控件
     */
    private void initView() {
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvYear = (TextView) findViewById(R.id.tv_year);
        calendarView = (CalendarView) findViewById(R.id.calender_view);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.float_button);
        listView = (ListView) findViewById(R.id.lv_list);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    /**
     * 获取登录用户的日程的情况
     */
    private void getSelfScheduleList() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().getSelfScheduleList(new QDResultCallBack<List<QDSchedule>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDSchedule> schedules) {
                getWaitingDialog().dismiss();
                // The returned list replaces the master list, and the maps are built from it
                // before its marks are added to the calendar.
                scheduleDataList = schedules;
                initSchedules(schedules);
                // Also jumps the calendar back to today once the data arrives.
                calendarView.scrollToCurrent();
                calendarView.addSchemeDate(schemeMap);
            }
        });
    }

    @Override
    public void onMonthChange(int year, int month) {
        tvYear.setText(year + "年");
        tvMonth.setText(month + "月");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_right) {
            calendarView.scrollToCurrent();
        } else if (id == R.id.float_button) {
            Calendar selectedCalendar = calendarView.getSelectedCalendar();
            Intent intent = new Intent(context, QDScheduleCreateActivity.class);
            intent.putExtra("startTime", selectedCalendar.getTimeInMillis());
            startActivityForResult(intent, QDReqCode.REQ_CODE_SCHEDULE_CREATE);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        QDLog.e("111", calendar.toString());
        // Selecting the same day again skips the reload. The lookup key comes from the library
        // calendar's toString, so it finds schedules only when that text matches the yyyyMMdd keys
        // built by the toString method below. A day with no schedules gives null.
        if (adapter.getTimeInMillis() != calendar.getTimeInMillis()) {
            adapter.setTimeInMillis(calendar.getTimeInMillis());
            adapter.setDataList(scheduleList.get(calendar.toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == QDReqCode.REQ_CODE_SCHEDULE_CREATE) {
                QDSchedule schedule = (QDSchedule) data.getSerializableExtra("schedule");
                if (schedule != null) {
                    // A newly created schedule goes to the front of the master list.
                    scheduleDataList.add(0, schedule);
                    initScheduleData();
                }
            } else if (requestCode == QDReqCode.REQ_CODE_SCHEDULE_DETAIL) {
                QDSchedule schedule = (QDSchedule) data.getSerializableExtra("schedule");
                if (schedule != null) {
                    int index = -1;
                    int len = scheduleDataList.size();
                    for (int i = 0; i < len; i++) {
                        // Ids are compared ignoring case. The edited schedule replaces the old one
                        // at the same position, and a schedule whose id is not found is ignored.
                        if (scheduleDataList.get(i).getId().equalsIgnoreCase(schedule.getId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        scheduleDataList.remove(index);
                        scheduleDataList.add(index, schedule);
                        initScheduleData();
                    }
                }
            }
        }

        // This is checked apart from the RESULT_OK branch, so a delete result is handled even when
        // no data intent came back.
        if (resultCode == QDUtils.RESULT_DEL) {
            deleteSchedule();
        }
    }

    /**
     * Rebuilds the maps, refreshes the list for the day the adapter currently shows, and replaces
     * the calendar marks. Clearing the marks first removes the mark from a day whose last schedule
     * was deleted or moved.
     */
    private void initScheduleData() {
        initSchedules(scheduleDataList);
        java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
        // The adapter's stored time is turned back into a yyyyMMdd key for the lookup.
        tmpCalendar.setTimeInMillis(adapter.getTimeInMillis());
        adapter.setDataList(scheduleList.get(toString(tmpCalendar)));
        calendarView.clearSchemeDate();
        calendarView.addSchemeDate(schemeMap);
    }

    /**
     * Removes the schedule last opened from the list, found by id ignoring case. Nothing changes
     * if it is no longer present.
     */
    private void deleteSchedule() {
        int index = -1;
        int len = scheduleDataList.size();
        for (int i = 0; i < len; i++) {
            if (scheduleDataList.get(i).getId().equalsIgnoreCase(selectedScheduleId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            scheduleDataList.remove(index);
            initScheduleData();
        }
    }

    /**
     * 根据日程的开始、结束时间，在日程列表中添加相对应的日程
     *
     * @param list 获取到的当前用户的日程列表
     */
    private void initSchedules(List<QDSchedule> list) {
        scheduleList.clear();
        schemeMap.clear();
        for (QDSchedule schedule : list) {
            // Begin and end times are multiplied by 1000 as long values, so they are treated as
            // seconds.
            long beginTime = schedule.getBeginTime() * 1000L;
            long endTime = schedule.getEndTime() * 1000L;
            java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
            tmpCalendar.setTimeInMillis(beginTime);
            java.util.Calendar endCalendar = java.util.Calendar.getInstance();
            endCalendar.setTimeInMillis(endTime);
            java.util.Calendar dayCalendar = (java.util.Calendar) tmpCalendar.clone();
            int diffDays = 0;
            // Counts the days from begin to end by stepping one day at a time and comparing
            // yyyyMMdd strings, which sort like dates for four-digit years because each part has a
            // fixed width. A schedule from day 5 to day 7 of one month steps 5, 6, 7, giving
            // diffDays 2 and three keys. A schedule that ends on its start day gives 0 and one
            // key.
            while (toString(dayCalendar).compareTo(toString(endCalendar)) < 0) {
                dayCalendar.add(java.util.Calendar.DATE, 1);
                diffDays++;
            }
            String key = "";
            // Index 0 uses the begin day itself, and each later step moves tmpCalendar forward one
            // day, so the keys run from the begin day to the end day inclusive.
            for (int i = 0; i <= diffDays; i++) {
                if (i == 0) {
                    key = toString(tmpCalendar);
                } else {
                    tmpCalendar.add(java.util.Calendar.DATE, 1);
                    key = toString(tmpCalendar);
                }
                // The first schedule for a key creates its list, and later ones are appended in
                // master-list order.
                if (scheduleList.get(key) == null) {
                    List<QDSchedule> list1 = new ArrayList<>();
                    list1.add(schedule);
                    scheduleList.put(key, list1);
                } else {
                    List<QDSchedule> list1 = scheduleList.get(key);
                    list1.add(schedule);
                    scheduleList.put(key, list1);
                }
                Calendar calendar = new Calendar();
                calendar.setYear(tmpCalendar.get(java.util.Calendar.YEAR));
                // java.util.Calendar months start at 0, so one is added, matching the month used
                // in the keys.
                calendar.setMonth(tmpCalendar.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(tmpCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                schemeMap.put(key, calendar);
            }
        }
    }

    /**
     * Formats a date as the year, a two-digit month and a two-digit day with no separators, so
     * month 3 and day 5 give "0305" after the year. Both maps use this as their key format.
     */
    public String toString(java.util.Calendar tmpCalendar) {
        int year = tmpCalendar.get(java.util.Calendar.YEAR);
        int month = tmpCalendar.get(java.util.Calendar.MONTH) + 1;
        int day = tmpCalendar.get(java.util.Calendar.DAY_OF_MONTH);
        return year + "" + (month < 10 ? ("0" + month) : month) + "" + (day < 10 ? ("0" + day) : day);
    }
}
